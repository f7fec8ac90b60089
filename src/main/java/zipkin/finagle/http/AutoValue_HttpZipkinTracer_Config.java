/*
 * Immutable value holding four tracer settings: a sample rate, a destination name, a host header
 * string and a compression flag. The nested Builder collects them through chained setters, or
 * copies all four from an existing config. build() checks that each one was set, then calls the
 * private constructor. equals compares against any HttpZipkinTracer.Config through its accessors,
 * and hashCode mixes the same four values so that equal configs hash alike.
 */
package zipkin.finagle.http;

import com.twitter.finagle.Name;

final class AutoValue_HttpZipkinTracer_Config extends HttpZipkinTracer.Config {

  private final float initialSampleRate;
  private final Name host;
  private final String hostHeader;
  private final boolean compressionEnabled;

  private AutoValue_HttpZipkinTracer_Config(
      float initialSampleRate, 
      Name host, 
      String hostHeader, 
      boolean compressionEnabled) {
    this.initialSampleRate = initialSampleRate;
    this.host = host;
    this.hostHeader = hostHeader;
    this.compressionEnabled = compressionEnabled;
  }

  @Override
  public float initialSampleRate() {
    return initialSampleRate;
  }

  @Override
  Name host() {
    return host;
  }

  @Override
  String hostHeader() {
    return hostHeader;
  }

  @Override
  boolean compressionEnabled() {
    return compressionEnabled;
  }

  @Override
  public String toString() {
    return "Config{"
        + "initialSampleRate=" + initialSampleRate + ", "
        + "host=" + host + ", "
        + "hostHeader=" + hostHeader + ", "
        + "compressionEnabled=" + compressionEnabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HttpZipkinTracer.Config) {
      HttpZipkinTracer.Config that = (HttpZipkinTracer.Config) o;
      // floatToIntBits compares bit patterns, so two NaN rates are equal while 0.0f and -0.0f are
      // not. host and hostHeader are dereferenced directly because build() rejects null for both.
      return (Float.floatToIntBits(this.initialSampleRate) == Float.floatToIntBits(that.initialSampleRate()))
           && (this.host.equals(that.host()))
           && (this.hostHeader.equals(that.hostHeader()))
           && (this.compressionEnabled == that.compressionEnabled());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing. The boolean maps to 1231
    // for true and 1237 for false, matching Boolean.hashCode.
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.initialSampleRate);
    h *= 1000003;
    h ^= host.hashCode();
    h *= 1000003;
    h ^= hostHeader.hashCode();
    h *= 1000003;
    h ^= compressionEnabled ? 1231 : 1237;
    return h;
  }

  static final class Builder extends HttpZipkinTracer.Config.Builder {
    /**
     * Boxed types let null mean "not yet set", which build() checks. The float and boolean setters
     * autobox their arguments.
     */
    private Float initialSampleRate;
    private Name host;
    private String hostHeader;
    private Boolean compressionEnabled;
    Builder() {
    }
    Builder(HttpZipkinTracer.Config source) {
      this.initialSampleRate = source.initialSampleRate();
      this.host = source.host();
      this.hostHeader = source.hostHeader();
      this.compressionEnabled = source.compressionEnabled();
    }
    @Override
    public HttpZipkinTracer.Config.Builder initialSampleRate(float initialSampleRate) {
      this.initialSampleRate = initialSampleRate;
      return this;
    }
    @Override
    public HttpZipkinTracer.Config.Builder host(Name host) {
      this.host = host;
      return this;
    }
    @Override
    public HttpZipkinTracer.Config.Builder hostHeader(String hostHeader) {
      this.hostHeader = hostHeader;
      return this;
    }
    @Override
    public HttpZipkinTracer.Config.Builder compressionEnabled(boolean compressionEnabled) {
      this.compressionEnabled = compressionEnabled;
      return this;
    }
    @Override
    public HttpZipkinTracer.Config build() {
      // Each unset name is appended with a leading space, so unset host and hostHeader give
      // "Missing required properties: host hostHeader".
      String missing = "";
      if (this.initialSampleRate == null) {
        missing += " initialSampleRate";
      }
      if (this.host == null) {
        missing += " host";
      }
      if (this.hostHeader == null) {
        missing += " hostHeader";
      }
      if (this.compressionEnabled == null) {
        missing += " compressionEnabled";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot throw here, since any null field already caused the exception above.
      return new AutoValue_HttpZipkinTracer_Config(
          this.initialSampleRate,
          this.host,
          this.hostHeader,
          this.compressionEnabled);
    }
  }

}
