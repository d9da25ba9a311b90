package constants;

/**
 * Addresses of the web pages the app opens in WebViewActivity. Callers fill the %s placeholders
 * with String.format. The real page addresses are not part of these sources; these are
 * placeholders.
 */
public class UrlConstants {

    /**
     * Knowledge article page; the message's msgUrl and further query parameters are appended.
     */
    public static final String KNOWLEDGE = "https://h5.example/knowledge/detail.html?url=";

    /**
     * After-sale page, two parameters.
     */
    public static final String URL_AFTER_SALE = "https://h5.example/aftersale/index.html?a=%s&b=%s";

    /**
     * Bonus activity detail: activity id, token.
     */
    public static final String URL_EARN_BONUS = "https://h5.example/bonus/detail.html?id=%s&token=%s";

    /**
     * Digital battery page, two parameters.
     */
    public static final String URL_DIGITAL_BATTERY = "https://h5.example/battery/index.html?a=%s&b=%s";

    /**
     * Smart car query page, two parameters.
     */
    public static final String URL_QUERY_SMART_CAR = "https://h5.example/smartcar/index.html?a=%s&b=%s";

    /**
     * Feedback page: cellphone.
     */
    public static final String FEEDBACK_URL = "https://h5.example/feedback/index.html?cellphone=%s";
}
