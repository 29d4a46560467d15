package app.dispatch;

/** One credential scope as sent over the channel; action and region are required. */
public final class ScopeLimitBuilder {
    public String action, region, bucket, prefix;
}
