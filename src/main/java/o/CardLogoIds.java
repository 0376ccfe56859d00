package o;

/**
 * The payment card views' resource ids, for o/CardLogoBinding (its b_2 is the ids' class): the ids
 * stand in o.R.
 */
public final class CardLogoIds {
    private CardLogoIds() {
    }

    public static final class b_2 {
        public static final int clCardLogoContainer = R.id.clCardLogoContainer;
        public static final int curvedEdgeView = R.id.curvedEdgeView;
        public static final int guidelineVertical = R.id.guidelineVertical;
        public static final int ivCardIcon = R.id.ivCardIcon;
        public static final int tvCardNumber = R.id.tvCardNumber;
        public static final int tvIssuerName = R.id.tvIssuerName;

        private b_2() {
        }
    }
}
