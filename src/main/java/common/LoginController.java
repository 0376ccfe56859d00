package common;

/**
 * Signs the user in and out on behalf of a screen.
 */
public class LoginController {
}
