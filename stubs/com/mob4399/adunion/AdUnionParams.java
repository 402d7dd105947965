// Stand-in for the 4399 AdUnion SDK: no ad service here; callbacks come at once, on the caller's thread.
package com.mob4399.adunion;

// The stand-in has no service to hand the app id or the debug flag to.
public class AdUnionParams {
    public static class Builder {
        public Builder(String appId) {
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public AdUnionParams build() {
            return new AdUnionParams();
        }
    }
}
