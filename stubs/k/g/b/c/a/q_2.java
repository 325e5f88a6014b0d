/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), under the short names
 * the app's code calls it by; no served version has the API the app calls. Plain stand-in, members
 * the app calls only: every load fills with a blank ad; showing an interstitial reports it shown
 * then dismissed, showing a rewarded ad reports its reward; each is posted to the main thread.
 * MobileAds.setFill(false), called by a test only, makes every load fail.
 *
 * This class: RequestConfiguration (q_2.a: RequestConfiguration.Builder).
 */
package k.g.b.c.a;

public class q_2 {

    private final int tagForChildDirectedTreatment;
    private final String maxAdContentRating;

    private q_2(int tagForChildDirectedTreatment, String maxAdContentRating) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.maxAdContentRating = maxAdContentRating;
    }

    /** A builder holding this configuration. */
    public a a() {
        return new a().c(tagForChildDirectedTreatment)
                .b(maxAdContentRating);
    }

    public static class a {
        private int tagForChildDirectedTreatment = -1;
        private String maxAdContentRating = "";

        /** Sets the tag for child-directed treatment. */
        public a c(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        /** Sets the maximum ad content rating. */
        public a b(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        /** Builds the configuration. */
        public q_2 a() {
            return new q_2(tagForChildDirectedTreatment, maxAdContentRating);
        }
    }
}
