/*
 * Makes a path relative to a base through getViewBinder.values. When that call throws
 * IllegalArgumentException, the error is rethrown with both paths appended to the message. The
 * original exception is kept as the cause.
 */
package o;

import java.nio.file.Path;
import kotlin.jvm.internal.Intrinsics;

class RelativePaths extends SimpleCursorAdapter$ViewBinder {
   public static final Path relativize(Path path, Path base) {
      // "<this>" is the name Kotlin gives an extension receiver; a null path or base fails here.
      Intrinsics.checkNotNullParameter(path, "<this>");
      Intrinsics.checkNotNullParameter(base, "base");

      Path result;
      try {
         getViewBinder instance = getViewBinder.InstrumentAction;
         result = getViewBinder.values(path, base);
      } catch (IllegalArgumentException e) {
         // The new message reads "<original>\nthis path: <path>\nbase path: <base>".
         StringBuilder message = (new StringBuilder()).append(e.getMessage()).append("\nthis path: ");
         StringBuilder withPath = message.append(path);
         StringBuilder withBase = withPath.append("\nbase path: ").append(base);
         throw new IllegalArgumentException(withBase.toString(), (Throwable)e);
      }

      return result;
   }

   public RelativePaths() {
   }
}
