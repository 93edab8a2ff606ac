/*
 * Converts a throwable into an ErrorModel: a GraphQLError converts itself, and any other throwable
 * goes through the shared error mapper.
 */
package o

import com.app.dream11.model.ErrorModel
import com.garmeza.infra.graphql.models.GraphQLError

public object NonUiContext30 : Function1<Throwable, ErrorModel> {
  override fun invoke(error: Throwable): ErrorModel = if (error is GraphQLError) {
    error.toErrorModel()
  } else {
    ErrorMapperProvider.getErrorMapper().map(error)
  }
}
