/*
 * Tests the HTTP tracer's Config as a value built through its builder: a full build, the
 * IllegalStateException text naming unset or null properties, copying through toBuilder, and
 * equality and hash codes over all four properties. Each test starts from the config helper, which
 * sets every property, so a test varies one value at a time.
 */
package zipkin.finagle.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.twitter.finagle.Name;
import com.twitter.finagle.Resolvers;
import org.junit.Test;
import zipkin.finagle.http.HttpZipkinTracer.Config;

public class HttpZipkinTracerConfigTest {
  /**
   * Resolved once and shared, so configs built separately hold the same Name and can compare
   * equal.
   */
  static final Name HOST = Resolvers.eval("/s/zipkin");

  static Config config(float initialSampleRate) {
    return Config.builder()
        .initialSampleRate(initialSampleRate)
        .host(HOST)
        .hostHeader("zipkin")
        .compressionEnabled(true)
        .build();
  }

  /**
   * Passes only if build throws IllegalStateException with exactly the given message; a build that
   * succeeds fails the test, naming what was missing.
   */
  static void assertMissing(Config.Builder builder, String message) {
    try {
      builder.build();
      fail("built without " + message);
    } catch (IllegalStateException e) {
      assertEquals(message, e.getMessage());
    }
  }

  @Test public void buildsWithAllValues() {
    Config config = config(0.5f);

    assertEquals(0.5f, config.initialSampleRate(), 0.0f);
    assertEquals("Config{initialSampleRate=0.5, host=" + HOST
        + ", hostHeader=zipkin, compressionEnabled=true}", config.toString());
  }

  @Test public void buildNamesEveryUnsetProperty() {
    assertMissing(Config.builder(), "Missing required properties:"
        + " initialSampleRate host hostHeader compressionEnabled");
  }

  @Test public void buildNamesNullPropertiesInOrder() {
    // Nulls are set hostHeader first, yet the expected message lists host before hostHeader,
    // following declaration order rather than call order.
    Config.Builder builder = config(0.5f).toBuilder().hostHeader(null).host(null);

    assertMissing(builder, "Missing required properties: host hostHeader");
  }

  @Test public void toBuilderCopiesAndLeavesTheOriginal() {
    Config config = config(0.5f);

    assertEquals(config, config.toBuilder().build());
    Config changed = config.toBuilder().initialSampleRate(1.0f).build();
    assertEquals(1.0f, changed.initialSampleRate(), 0.0f);
    assertEquals(config(0.5f), config);
  }

  @Test public void comparesAsValues() {
    Config config = config(0.5f), same = config(0.5f);

    assertEquals(config, same);
    assertEquals(same, config);
    assertEquals(config.hashCode(), same.hashCode());
    assertNotEquals(config, config(0.25f));
    assertNotEquals(config, config.toBuilder().host(Resolvers.eval("/s/other")).build());
    assertNotEquals(config, config.toBuilder().hostHeader("other").build());
    assertNotEquals(config, config.toBuilder().compressionEnabled(false).build());
  }

  /**
   * Expects sample rates to compare by their bits: NaN equals NaN and 0.0 differs from -0.0, the
   * reverse of what == gives.
   */
  @Test public void comparesSampleRateBits() {
    assertEquals(config(Float.NaN), config(Float.NaN));
    assertEquals(config(Float.NaN).hashCode(), config(Float.NaN).hashCode());
    assertNotEquals(config(0.0f), config(-0.0f));
  }
}
