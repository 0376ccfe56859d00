package o;

/** Set on the promotions presenter, it takes the banner taps over: the presenter handles none. */
public interface ClickInterceptor {
}
