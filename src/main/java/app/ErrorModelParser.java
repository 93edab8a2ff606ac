/*
 * Turns the error body of a failed Retrofit response into an ErrorModel through the shared static
 * apiClient converter. Any exception, including the NullPointerException from an unset apiClient,
 * yields a fallback model instead.
 */
package app;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.ErrorModel;

import java.lang.annotation.Annotation;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ErrorModelParser {
  public static Retrofit apiClient;
  
  public static ErrorModel parseError(Response<?> response) {
    try {
      ErrorModel errorModel = (ErrorModel)apiClient.responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
      return errorModel;
    } catch (Exception exception) {
      // When there is no network connection, the fallback carries a message taken from a string
      // resource; otherwise it is a default ErrorModel.
      if (!NetworkState.isConnected(DreamApplication.getAppContext()))
        return new ErrorModel("", DreamApplication.getInstance().getString(2131887735)); 
      return new ErrorModel();
    } 
  }
}
