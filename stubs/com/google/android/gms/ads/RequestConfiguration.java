/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads); no served version has
 * the API the app calls. Plain stand-in, members the app calls only: every load fills with a blank
 * ad; showing an interstitial reports it shown then dismissed, showing a rewarded ad reports its
 * reward; each is posted to the main thread. MobileAds.setFill(false), called by a test only, makes
 * every load fail.
 */
package com.google.android.gms.ads;

public class RequestConfiguration {

    private final int tagForChildDirectedTreatment;
    private final String maxAdContentRating;

    private RequestConfiguration(int tagForChildDirectedTreatment, String maxAdContentRating) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.maxAdContentRating = maxAdContentRating;
    }

    public Builder toBuilder() {
        return new Builder().setTagForChildDirectedTreatment(tagForChildDirectedTreatment)
                .setMaxAdContentRating(maxAdContentRating);
    }

    public static class Builder {
        private int tagForChildDirectedTreatment = -1;
        private String maxAdContentRating = "";

        public Builder setTagForChildDirectedTreatment(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(tagForChildDirectedTreatment, maxAdContentRating);
        }
    }
}
