package app;

public class StatefulConnect extends StatefulMessage<ConnectMessage> {
    private final ClientIdentifier clientIdentifier;
    private final EnhancedAuthData enhancedAuth;

    StatefulConnect(ConnectMessage connect, ClientIdentifier clientIdentifier, EnhancedAuthData enhancedAuth) {
        super(connect);
        this.clientIdentifier = clientIdentifier;
        this.enhancedAuth = enhancedAuth;
    }

    public ClientIdentifier getClientIdentifier() {
        return this.clientIdentifier;
    }

    public EnhancedAuthData getEnhancedAuth() {
        return this.enhancedAuth;
    }

    @Override // app.StatefulMessage
    protected String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.describe());
        sb.append(", clientIdentifier=");
        sb.append(this.clientIdentifier);
        String str = "";
        // enhancedAuth is appended only when present, so a connect without it prints no
        // placeholder.
        sb.append(this.enhancedAuth == null ? str : new StringBuilder(", enhancedAuth=").append(this.enhancedAuth).toString());
        return sb.toString();
    }

    public String toString() {
        // Example: MqttStatefulConnect{<base fields>, clientIdentifier=id} when there is no
        // enhanced auth.
        StringBuilder sb = new StringBuilder("MqttStatefulConnect{");
        sb.append(describe());
        sb.append('}');
        return sb.toString();
    }
}
