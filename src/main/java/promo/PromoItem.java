package promo;

/**
 * One promoted app of the exit dialog: its time setting and its market URL.
 */
public class PromoItem {
    private String time;
    private String url;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
