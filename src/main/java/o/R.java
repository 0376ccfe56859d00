package o;

public final class R {

    public static final class color {
        public static final int black = 2131099706;
        public static final int grey_black = 2131100112;
        public static final int grey_light = 2131100113;
        public static final int purple_200 = 2131100753;
        public static final int purple_500 = 2131100754;
        public static final int purple_700 = 2131100755;
        public static final int teal_200 = 2131100807;
        public static final int teal_700 = 2131100808;
        public static final int white = 2131100857;
    }

    public static final class id {
        public static final int plotline_fl_story = 0x7f0a0fc0;
        public static final int view_pager_stories = 0x7f0a0fc1;
        public static final int story_thumbnail = 0x7f0a0fc2;
        public static final int tv_story_title = 0x7f0a0fc3;
        public static final int iv_close_button = 0x7f0a0fc4;
        public static final int progress_container = 0x7f0a0fc5;
        public static final int story_border = 0x7f0a0fc6;
        public static final int story_title = 0x7f0a0fc7;
        public static final int msg = 0x7f0a0fa0;
        public static final int title = 0x7f0a0fa1;
        public static final int ivBenefitIcon = 0x7f0a0fb0;
        public static final int tvBenfitDescription = 0x7f0a0fb1;
        public static final int detail_container = 2131362348;
        public static final int dreamErrorText = 2131362374;
        public static final int genericErrorGroup = 2131362604;
        public static final int imageError = 2131362815;
        public static final int ivBack = 2131363038;
        public static final int loaderGroup = 2131363189;
        public static final int loaderText = 2131363190;
        public static final int progress_circular = 2131363413;
        public static final int retryGeneric = 2131363450;
        public static final int toolbar = 2131363830;
        public static final int toolbar_layout = 2131363833;
        public static final int tryAgainText = 2131363856;
        public static final int webView = 2131364126;
        public static final int webViewGroup = 2131364127;
        public static final int backgroundView = 2131361952;
        public static final int btnNext = 2131362080;
        public static final int btn_action_later = 2131362088;
        public static final int btn_action_retry = 2131362089;
        public static final int cbRememberUserId = 2131362176;
        public static final int groupNbUsername = 2131362640;
        public static final int tv_description = 2131363952;
        public static final int tv_title = 2131364000;
        public static final int st_bottom_sheet_indicator = 2131363680;
        public static final int st_cancel = 2131363681;
        public static final int st_copy_link_image = 2131363682;
        public static final int st_copy_link_layout = 2131363683;
        public static final int st_copy_link_text = 2131363684;
        public static final int st_divider = 2131363685;
        public static final int st_holder = 2131363686;
        public static final int st_recycler_view = 2131363687;
        public static final int st_share_link_via_layout = 2131363688;
        public static final int st_share_link_via_text = 2131363689;
        public static final int st_share_screenshot_via_layout = 2131363690;
        public static final int st_share_screenshot_via_text = 2131363691;
        public static final int st_space_view = 2131363692;
        public static final int st_storyly_dialog_layout = 2131363693;
        public static final int st_title = 2131363694;
        public static final int gphActionMore = 0x7f0a0f40;
        public static final int gphActionRemove = 0x7f0a0f41;
        public static final int gphActionViewGiphy = 0x7f0a0f42;
        public static final int gphCopyLink = 0x7f0a0f43;
        public static final int channelAvatar = 0x7f0a0f44;
        public static final int channelName = 0x7f0a0f45;
        public static final int giphyHandle = 0x7f0a0f46;
        public static final int gphAttributionBack = 0x7f0a0f47;
        public static final int gphBackArrow = 0x7f0a0f48;
        public static final int gphBackText = 0x7f0a0f49;
        public static final int gphChannelView = 0x7f0a0f4a;
        public static final int gphGifView = 0x7f0a0f4b;
        public static final int gphSelectGifBtn = 0x7f0a0f4c;
        public static final int topHandle = 0x7f0a0f4d;
        public static final int verifiedBadge = 0x7f0a0f4e;
        public static final int app_image_view = 0x7f0a0f4f;
        public static final int app_text_view = 0x7f0a0f50;
        public static final int separator = 0x7f0a0f51;
        public static final int viewDisablePayment = 0x7f0a0f52;
        public static final int viewHealth = 0x7f0a0f53;
        public static final int clCardLogoContainer = 0x7f0a0f56;
        public static final int curvedEdgeView = 0x7f0a0f57;
        public static final int guidelineVertical = 0x7f0a0f58;
        public static final int ivCardIcon = 0x7f0a0f59;
        public static final int tvCardNumber = 0x7f0a0f5a;
        public static final int tvIssuerName = 0x7f0a0f5b;
        public static final int action_retry = 0x7f0a0649;
    }

    public static final class layout {
        public static final int plotline_dialog_stories = 0x7f0d0fc0;
        public static final int plotline_story_thumbnail_item = 0x7f0d0fc1;
        public static final int content_view_small_single_line_msg = 0x7f0d0fa0;
        public static final int cv_small_text_only = 0x7f0d0fa1;
        public static final int view_benefits = 0x7f0d0fb0;
        public static final int view_consent_bullet_pointers = 0x7f0d0fb1;
        public static final int upi_list_header_item = 0x7f0d0fb2;
        public static final int upi_list_item = 0x7f0d0fb3;
        public static final int auth_layout = 2131558525;
        public static final int toolbar_layout = 2131559019;
        public static final int fragment_retry_bottom_sheet = 2131558736;
        public static final int st_share_bottom_sheet = 2131558992;
        public static final int st_story_presenter_dialog = 2131558993;
        public static final int gph_attribution_view = 0x7f0d0f40;
        public static final int mtrl_calendar_day_of_week = com.google.android.material.R.layout.mtrl_calendar_day_of_week;
    }

    public static final class drawable {
        public static final int st_copied = com.app.dream11Pro.R.drawable.st_copied;
    }

    public static final class string {
        public static final int st_share_sheet_copied_text = com.app.dream11Pro.R.string.st_share_sheet_copied_text;
        public static final int go_back = 2131886732;
        public static final int internet_fail = 2131886985;
        public static final int logging_with_dream11 = 2131887054;
        public static final int login_facing_issues = 2131887161;
        public static final int login_try_again = 2131887162;
        public static final int login_with_dream11 = 2131887163;
        public static final int retry = 2131887480;
        public static final int snap = 2131887533;
        public static final int mtrl_picker_day_of_week_column_header = com.google.android.material.R.string.mtrl_picker_day_of_week_column_header;
    }

    public static final class styleable {
        public static final int[] PerformanceTrackerViewAttr = {0x7f0107f0};
        public static final int PerformanceTrackerViewAttr_trackerValue = 0;
    }

    public static final class style {
        public static final int plotline_dialog_fullscreen = 0x7f130fc0;
    }

    public static final class anim {
        public static final int plotline_story_slide_in_bottom = 0x7f040fc0;
    }
}
