package o;

public final class R {

    public static final class string {
        public static final int google_pay_inapp_api_config =  2131820546;
        public static final int CODEPUSH_DEPLOYMENT_KEY = com.app.dream11.R.string.CODEPUSH_DEPLOYMENT_KEY;
        public static final int dpay_okay_got_it = com.app.dream11Pro.R.string.dpay_okay_got_it;
        public static final int dpay_terms_and_conditions = com.app.dream11Pro.R.string.dpay_terms_and_conditions;
        public static final int dpay_upi = com.app.dream11Pro.R.string.dpay_upi;
        public static final int link_wallet_with = com.app.dream11Pro.R.string.link_wallet_with;
        public static final int account_link_desc = com.app.dream11Pro.R.string.account_link_desc;
        public static final int dpay_available_amount = com.app.dream11Pro.R.string.dpay_available_amount;
        public static final int dpay_wallet_balance = com.app.dream11Pro.R.string.dpay_wallet_balance;
        public static final int dpay_jit_loading_message = com.app.dream11Pro.R.string.dpay_jit_loading_message;
        public static final int dpay_non_jit_loading_message = com.app.dream11Pro.R.string.dpay_non_jit_loading_message;
        public static final int st_share_sheet_copied_text = com.app.dream11Pro.R.string.st_share_sheet_copied_text;
        public static final int dp_progress = com.app.dream11Pro.R.string.dp_progress;
    }

    public static final class style {
        public static final int AlraLin_OnboardingTheme = com.app.dream11Pro.R.style.AlraLin_OnboardingTheme;
        public static final int plotline_dialog_fullscreen = PlotlineResources.StyleResources.plotline_dialog_fullscreen;
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs_plotline = PlotlineResources.ArrayResources.com_google_android_gms_fonts_certs_plotline;
    }

    public static final class anim {
        public static final int plotline_story_slide_in_bottom = PlotlineResources.AnimationResources.plotline_story_slide_in_bottom;
    }
    // The Plotline screens' resources under o.R's names; the values are those of o.PlotlineResources.
    public static final class layout {
        public static final int plotline_dialog_stories = PlotlineResources.LayoutResources.plotline_dialog_stories;
        public static final int plotline_thank_you_layout = PlotlineResources.LayoutResources.plotline_thank_you_layout;
        public static final int plotline_rating_layout = PlotlineResources.LayoutResources.plotline_rating_layout;
        public static final int view_consent_bullet_pointers = com.app.dream11Pro.R.layout.view_consent_bullet_pointers;
        public static final int fragment_upi_collect = com.app.dream11Pro.R.layout.fragment_upi_collect;
    }

    // The UPI-ID screen's views (o.FragmentUpiCollectBinding and the bindings it includes).
    public static final class id {
        public static final int content = com.app.dream11Pro.R.id.content;
        public static final int proceed_button = com.app.dream11Pro.R.id.proceed_button;
        public static final int upi_id_layout = com.app.dream11Pro.R.id.upi_id_layout;
        public static final int upi_id_edit_text = com.app.dream11Pro.R.id.upi_id_edit_text;
        public static final int health_block = com.app.dream11Pro.R.id.health_block;
        public static final int health_message = com.app.dream11Pro.R.id.health_message;
        public static final int health_icon = com.app.dream11Pro.R.id.health_icon;
        // The Plotline stories dialog's views
        public static final int plotline_fl_story = PlotlineResources.IdResources.plotline_fl_story;
        public static final int view_pager_stories = PlotlineResources.IdResources.view_pager_stories;
        public static final int story_thumbnail = PlotlineResources.IdResources.story_thumbnail;
        public static final int tv_story_title = PlotlineResources.IdResources.tv_story_title;
        public static final int iv_close_button = PlotlineResources.IdResources.iv_close_button;
        public static final int progress_container = PlotlineResources.IdResources.progress_container;
    }

    public static final class IdResources {
        public static final int plotline = PlotlineResources.IdResources.plotline;
        public static final int thank_you_imgv = PlotlineResources.IdResources.thank_you_imgv;
        public static final int thank_you_layout = PlotlineResources.IdResources.thank_you_layout;
        public static final int thank_you_screen_text = PlotlineResources.IdResources.thank_you_screen_text;
        public static final int checkbox = PlotlineResources.IdResources.checkbox;
        public static final int ll_option = PlotlineResources.IdResources.ll_option;
        public static final int option_image = PlotlineResources.IdResources.option_image;
        public static final int option_text = PlotlineResources.IdResources.option_text;
        public static final int rating_layout = PlotlineResources.IdResources.rating_layout;
        public static final int close_button = PlotlineResources.IdResources.close_button;
        public static final int question_image = PlotlineResources.IdResources.question_image;
        public static final int question_text = PlotlineResources.IdResources.question_text;
        public static final int description_text = PlotlineResources.IdResources.description_text;
        public static final int progressbar = PlotlineResources.IdResources.progressbar;
        public static final int ll_ratings = PlotlineResources.IdResources.ll_ratings;
        public static final int ll_label = PlotlineResources.IdResources.ll_label;
        public static final int low_label = PlotlineResources.IdResources.low_label;
        public static final int high_label = PlotlineResources.IdResources.high_label;
    }

    // The option views name the Plotline resource groups as o.PlotlineResources does.
    public static final class LayoutResources {
        public static final int plotline_multi_correct_option_layout = PlotlineResources.LayoutResources.plotline_multi_correct_option_layout;
        public static final int plotline_single_correct_option_layout = PlotlineResources.LayoutResources.plotline_single_correct_option_layout;
    }

    public static final class ColorResources {
        public static final int plotline_option_background = PlotlineResources.ColorResources.plotline_option_background;
        public static final int plotline_option_border = PlotlineResources.ColorResources.plotline_option_border;
        public static final int plotline_option_text = PlotlineResources.ColorResources.plotline_option_text;
    }

    public static final class DrawableResources {
        public static final int plotline_circle = PlotlineResources.DrawableResources.plotline_circle;
        public static final int plotline_circle_filled = PlotlineResources.DrawableResources.plotline_circle_filled;
        public static final int plotline_optionbg = PlotlineResources.DrawableResources.plotline_optionbg;
        public static final int plotline_optionbgselected = PlotlineResources.DrawableResources.plotline_optionbgselected;
    }

    public static final class color {
        public static final int plotline_background = PlotlineResources.ColorResources.plotline_background;
        public static final int plotline_description = PlotlineResources.ColorResources.plotline_description;
        public static final int plotline_title = PlotlineResources.ColorResources.plotline_title;
        public static final int plotline_option_text = PlotlineResources.ColorResources.plotline_option_text;
        public static final int plotline_option_border = PlotlineResources.ColorResources.plotline_option_border;
        public static final int plotline_option_background = PlotlineResources.ColorResources.plotline_option_background;
        public static final int plotline_progress_value = PlotlineResources.ColorResources.plotline_progress_value;
        public static final int plotline_progress_background = PlotlineResources.ColorResources.plotline_progress_background;
    }

    public static final class drawable {
        public static final int st_copied = com.app.dream11Pro.R.drawable.st_copied;
        public static final int plotline_ic_check = PlotlineResources.DrawableResources.plotline_ic_check;
        public static final int plotline_ic_close = PlotlineResources.DrawableResources.plotline_ic_close;
        public static final int plotline_ratingitembg = PlotlineResources.DrawableResources.plotline_ratingitembg;
        public static final int plotline_ratingitemleftbg = PlotlineResources.DrawableResources.plotline_ratingitemleftbg;
        public static final int plotline_ratingitemrightbg = PlotlineResources.DrawableResources.plotline_ratingitemrightbg;
        public static final int plotline_ratingitembgselected = PlotlineResources.DrawableResources.plotline_ratingitembgselected;
        public static final int plotline_ratingitemleftbgselected = PlotlineResources.DrawableResources.plotline_ratingitemleftbgselected;
        public static final int plotline_ratingitemrightbgselected = PlotlineResources.DrawableResources.plotline_ratingitemrightbgselected;
        public static final int ic_lazypay = com.app.dream11Pro.R.drawable.ic_lazypay;
    }

}
