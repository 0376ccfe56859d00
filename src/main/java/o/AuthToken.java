package o;

/** An installation's auth token as GradientColorInflaterCompat.needsRefresh reads it (times in seconds). */
public interface AuthToken {
    String getToken();

    long getIssuedAt();

    long getExpiresIn();
}
