package o;

public final class R {

    public static final class string {
        public static final int google_pay_inapp_api_config =  2131820546;
    }

}
