package com.app.dream11.model;

/**
 * REST model that HttpInterface sends to /refreshToken: the refresh token that the session renews
 * (UserSession sets it).
 */
public class TokenRequest {
    private String refreshToken;

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
