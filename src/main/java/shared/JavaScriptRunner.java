package shared;

/** A screen whose web page runs the JavaScript it is handed (the payment pages' OTP and login scripts). */
public interface JavaScriptRunner {
    void runJavaScript(String javaScript);
}
