/*
 * Groups fixed integer resource identifiers into nested holder classes by resource kind: arrays,
 * view IDs, colors, styles, drawables, dimensions, layouts, integers and animations. Every field
 * is a public static final int constant, so Java inlines the value into each class that reads it,
 * and changing a value here does not reach callers until they are recompiled. Each value has to
 * equal the identifier of the matching entry in the packaged resources, which nothing in this
 * class checks.
 */
package o;

/**
 * Only the nested classes hold values; the outer class declares no constants of its own.
 */
public final class PlotlineResources {

    /**
     * Array resource identifiers; the three names differ only by a dev, prod or no qualifier, and
     * each has its own value.
     */
    public final static class ArrayResources {

        public final static int com_google_android_gms_fonts_certs_dev_plotline = 2130903042;

        public final static int com_google_android_gms_fonts_certs_prod_plotline = 2130903045;

        public final static int com_google_android_gms_fonts_certs_plotline = 2130903043;


    }

    /**
     * Identifiers for view lookups. Several names also appear in LayoutResources with a different
     * value, so the nested class a caller picks decides which kind of identifier it gets.
     */
    public final static class IdResources {

        public final static int checkbox = 2131362217;

        public final static int close_button = 2131362248;

        public final static int description_text = 2131362340;

        public final static int finish_button = 2131362550;

        public final static int high_label = 2131362712;

        public final static int inner_circle = 2131362862;

        public final static int iv_close_button = 2131363082;

        public final static int linearLayout = 2131363151;

        public final static int ll_dialog_layout = 2131363171;

        public final static int ll_label = 2131363174;

        public final static int ll_option = 2131363180;

        public final static int ll_ratings = 2131363182;

        public final static int low_label = 2131363198;

        /**
         * open_text and open_text_layout are separate identifiers with consecutive values; despite
         * its suffix, the second one still belongs to this ID group.
         */
        public final static int open_text = 2131363329;

        public final static int open_text_layout = 2131363330;

        public final static int option_image = 2131363331;

        public final static int option_text = 2131363332;

        public final static int options_layout = 2131363333;

        public final static int outer_circle = 2131363346;

        public final static int plotline = 2131363384;

        public final static int plotline_fl_story = 2131363385;

        /**
         * Shares its name with a LayoutResources entry but not its value: this one belongs to the
         * ID group, the other to the layout group.
         */
        public final static int plotline_multi_choice_multi_correct_layout = 2131363386;

        public final static int plotline_multi_choice_single_correct_layout = 2131363387;

        public final static int plotline_scrollview = 2131363388;

        public final static int plotlinefloatingbutton = 2131363389;

        public final static int plotlinefloatingbutton_screen_name = 2131363390;

        public final static int progress_container = 2131363411;

        public final static int progressbar = 2131363413;

        public final static int prompt_layout = 2131363416;

        public final static int question_image = 2131363421;

        public final static int question_text = 2131363422;

        public final static int rating_layout = 2131363426;

        public final static int story_border = 2131363695;

        public final static int story_image = 2131363696;

        public final static int story_loader = 2131363697;

        public final static int story_thumbnail = 2131363698;

        public final static int story_title = 2131363699;

        public final static int thank_you_imgv = 2131363802;

        public final static int thank_you_layout = 2131363803;

        public final static int thank_you_screen_text = 2131363804;

        public final static int tv_story_title = 2131364007;

        public final static int view_pager_stories = 2131364110;

        /**
         * The two fading_overlay entries come last in source order but have lower values than the
         * entries before them; nothing here relies on the constants being sorted.
         */
        public final static int fading_overlay = 2131362486;

        public final static int fading_overlay_bottom = 2131362487;

    }

    /**
     * Values here are resource identifiers rather than color values, so passing one where a color
     * int is expected would paint an arbitrary color instead of the resource's color.
     */
    public final static class ColorResources {

        /**
         * colorAccent has no plotline prefix, but it is still a fixed identifier that must match
         * the packaged value like the rest.
         */
        public final static int colorAccent = 2131099759;

        public final static int plotline_background = 2131100723;

        public final static int plotline_button_background = 2131100724;

        public final static int plotline_button_text = 2131100725;

        public final static int plotline_description = 2131100726;

        public final static int plotline_flows_background = 2131100727;

        public final static int plotline_option_background = 2131100728;

        public final static int plotline_option_border = 2131100729;

        public final static int plotline_option_text = 2131100730;

        public final static int plotline_progress_background = 2131100731;

        public final static int plotline_progress_value = 2131100732;

        public final static int plotline_title = 2131100733;

        public final static int simpletooltip_text = 2131100771;


    }

    /**
     * Style resource identifiers, including three plotline_dialog_animation variants and the modal
     * inner, outer and transparent variants; each variant is a separate identifier.
     */
    public final static class StyleResources {

        public final static int plotline_dialog_animation = 2131953106;

        public final static int plotline_dialog_animation_left_to_right = 2131953107;

        public final static int plotline_dialog_animation_right_to_left = 2131953108;

        public final static int plotline_dialog_fullscreen = 2131953109;

        public final static int plotline_dialog_transparent = 2131953110;

        public final static int plotline_modal = 2131953111;

        public final static int plotline_modal_inner = 2131953112;

        public final static int plotline_modal_outer = 2131953113;

        public final static int plotline_modal_transparent = 2131953114;

        public final static int plotline_pip_transparent = 2131953115;

        public final static int simpletooltip_default = 2131953118;


    }

    /**
     * Drawable resource identifiers. Several come in pairs whose names differ only by a selected
     * suffix, such as plotline_optionbg and plotline_optionbgselected. Each member of a pair has
     * its own value, so switching between them means swapping identifiers.
     */
    public final static class DrawableResources {

        public final static int close_icon = 2131231039;

        public final static int ic_plotline_camera = 2131231571;

        public final static int ic_plotline_logo = 2131231572;

        public final static int plotline_button_black = 2131231760;

        public final static int plotline_button_red = 2131231761;

        public final static int plotline_button_secondary = 2131231762;

        public final static int plotline_carousel_indicator = 2131231763;

        public final static int plotline_circle = 2131231764;

        public final static int plotline_circle_filled = 2131231765;

        public final static int plotline_corner_radius = 2131231766;

        public final static int plotline_fading_gradient = 2131231767;

        public final static int plotline_fading_gradient_reverse = 2131231768;

        public final static int plotline_ic_check = 2131231769;

        public final static int plotline_ic_close = 2131231770;

        public final static int plotline_optionbg = 2131231771;

        public final static int plotline_optionbgselected = 2131231772;

        /**
         * The rating item drawables come as plain, left and right variants, each with a selected
         * counterpart, which gives six identifiers beyond plotline_ratingbg.
         */
        public final static int plotline_ratingbg = 2131231773;

        public final static int plotline_ratingitembg = 2131231774;

        public final static int plotline_ratingitembgselected = 2131231775;

        public final static int plotline_ratingitemleftbg = 2131231776;

        public final static int plotline_ratingitemleftbgselected = 2131231777;

        public final static int plotline_ratingitemrightbg = 2131231778;

        public final static int plotline_ratingitemrightbgselected = 2131231779;

        public final static int plotline_textbg = 2131231780;



    }

    /**
     * Dimension resource identifiers; the stored numbers are identifiers, so actual sizes come
     * from resolving them against the current resources.
     */
    public final static class DimenResources {

        public final static int plotline_animation_padding = 2131166200;

        public final static int plotline_arrow_height = 2131166201;

        public final static int plotline_arrow_width = 2131166202;

        public final static int plotline_flows_margin = 2131166203;

        public final static int plotline_flows_padding = 2131166204;

        public final static int plotline_overlay_offset = 2131166205;

    }

    /**
     * Layout resource identifiers. plotline_multi_choice_multi_correct_layout and
     * plotline_multi_choice_single_correct_layout share names with IdResources entries but not
     * values.
     */
    public final static class LayoutResources {

        public final static int activity_plotline = 2131558441;

        public final static int plotline_dialog_layout = 2131558920;

        public final static int plotline_dialog_stories = 2131558921;

        public final static int plotline_floating_button_layout = 2131558922;

        public final static int plotline_full_page_dialog = 2131558923;

        public final static int plotline_multi_choice_multi_correct_layout = 2131558924;

        public final static int plotline_multi_choice_single_correct_layout = 2131558925;

        public final static int plotline_multi_correct_option_layout = 2131558926;

        public final static int plotline_open_text_layout = 2131558927;

        public final static int plotline_part_layout_close = 2131558928;

        public final static int plotline_part_layout_progress = 2131558929;

        public final static int plotline_part_layout_question = 2131558930;

        public final static int plotline_part_layout_submit_button = 2131558931;

        public final static int plotline_prompt_layout = 2131558932;

        public final static int plotline_rating_layout = 2131558933;

        public final static int plotline_single_correct_option_layout = 2131558934;

        public final static int plotline_story_fragment_layout = 2131558935;

        public final static int plotline_story_thumbnail_item = 2131558936;

        public final static int plotline_thank_you_layout = 2131558937;

        public final static int plotline_view_layout = 2131558938;

        public final static int plotline_view_pager_item = 2131558939;




    }

    /**
     * Integer resource identifiers; plotline_animation_duration and plotline_overlay_alpha store
     * identifiers, not the duration or alpha themselves.
     */
    public final static class IntegerResources {

        public final static int plotline_animation_duration = 2131427387;

        public final static int plotline_overlay_alpha = 2131427388;

    }

    /**
     * Animation resource identifiers; fade_in and fade_out, and the story slide_in and slide_out
     * entries, are separate values, and plotline_story_stay is its own entry.
     */
    public final static class AnimationResources {

        public final static int plotline_fade_in = 2130772043;

        public final static int plotline_fade_out = 2130772044;

        public final static int plotline_side_in_left_to_right = 2130772045;

        public final static int plotline_side_in_right_to_left = 2130772046;

        public final static int plotline_story_slide_in_bottom = 2130772047;

        public final static int plotline_story_slide_out_bottom = 2130772048;

        public final static int plotline_story_stay = 2130772049;


    }
}
