package zipkin.finagle.http;

import com.twitter.finagle.Name;

public class HttpZipkinTracer {

  /** Settings of the HTTP tracer. Every value is required: build() reports each one left unset. */
  public abstract static class Config {
    public static Builder builder() {
      return new AutoValue_HttpZipkinTracer_Config.Builder();
    }

    /** Returns a builder holding this config's values, to change some and build a new config. */
    public Builder toBuilder() {
      return new AutoValue_HttpZipkinTracer_Config.Builder(this);
    }

    public abstract float initialSampleRate();

    abstract Name host();

    abstract String hostHeader();

    abstract boolean compressionEnabled();

    public abstract static class Builder {
      public abstract Builder initialSampleRate(float initialSampleRate);

      public abstract Builder host(Name host);

      public abstract Builder hostHeader(String hostHeader);

      public abstract Builder compressionEnabled(boolean compressionEnabled);

      public abstract Config build();
    }
  }
}
