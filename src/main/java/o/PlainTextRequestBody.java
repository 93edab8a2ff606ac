/*
 * Retrofit converter that turns any value into a plain-text UTF-8 request body using its
 * String.valueOf form.
 */
package o;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

final class PlainTextRequestBody<T> implements Converter {
  /**
   * Shared instance; the private constructor prevents others.
   */
  static final PlainTextRequestBody<Object> INSTANCE = new PlainTextRequestBody<>();

  private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");

  @Override public Object convert(Object value) throws IOException {
    return toRequestBody(value);
  }

  private PlainTextRequestBody() {
  }

  /**
   * String.valueOf maps null to the text "null", so a null value still yields a body.
   */
  public static RequestBody toRequestBody(Object value) throws IOException {
    return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
  }
}
