/*
 * Runs a file download and its progress display. values(...) builds a State$Constraint request
 * from the download details, stores it, and hands it to the wrapped lambda$getInterpolator$4
 * downloader with a state listener. The built-in listener reacts to DownloadState events: START
 * passes the stored request and a direction callback to Transition, PROGRESS forwards text, CANCEL
 * and ERROR reset progress and call the downloader's values(), and COMPLETE resets progress and
 * passes the request's details to lambda$getInterpolator$3. Because the listener reads the shared
 * request field, values(...) must run before any event arrives. Companion.create supplies a
 * Transition and a verticalChain as defaults.
 */
package o;

import android.content.Context;

import com.garmeza.feature.downloader.DownloadState;
import com.garmeza.feature.downloader.FileType;
import kotlin.jvm.internal.Intrinsics;

public final class getWidgetState implements lambda$getInterpolator$4, sameFixedWidth {
   public static final Companion Companion = new Companion((byte) 0);
   private final Context context;
   /**
    * Built-in updater, used whenever values(...) receives a null updater.
    */
   private final lambda$getInterpolator$2 listener;
   private final lambda$getInterpolator$4 downloadable;
   /**
    * Callback handed to Transition on START; when invoked it resets progress and calls this
    * class's values().
    */
   private final State$Direction direction;
   private final Transition progress;
   /**
    * Null until the first values(...) call; each later call replaces it.
    */
   private State$Constraint request;

   /**
    * Static accessor the anonymous listener uses to read the request; it returns null before
    * values(...) has run.
    */
   public static final State$Constraint currentRequest(getWidgetState state) {
      return state.request;
   }

   public getWidgetState(Context context, Transition progress, lambda$getInterpolator$4 api) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(progress, "progress");
      Intrinsics.checkNotNullParameter(api, "api");
      this.context = context;
      this.progress = progress;
      this.downloadable = api;
      this.listener = new lambda$getInterpolator$2() {
         @Override
         public void InstrumentAction(DownloadState state, String value) {
            Intrinsics.checkNotNullParameter(state, "state");
            switch (state) {
               case START: {
                  State$Constraint current = getWidgetState.currentRequest(getWidgetState.this);
                  if (current == null) {
                     // throws for the uninitialized request
                     Intrinsics.throwUninitializedPropertyAccessException("request");
                  }

                  // Starts the progress display for the stored request and passes along the shared
                  // direction callback.
                  getWidgetState.this.load(current, getWidgetState.directionOf(getWidgetState.this));
                  break;
               }
               case PROGRESS:
                  // String.valueOf turns a null value into the text "null" rather than failing.
                  getWidgetState.this.updateProgress(String.valueOf(value));
                  break;
               case CANCEL:
               case ERROR:
                  getWidgetState.this.resetProgress();
                  // Delegates to the downloader's values().
                  getWidgetState.this.values();
                  break;
               case COMPLETE: {
                  getWidgetState.this.resetProgress();
                  // The request is read and null-checked three times; the throw call never
                  // returns, so the null assignments after it are never reached.
                  Context context = getWidgetState.contextOf(getWidgetState.this);
                  State$Constraint firstRequest = getWidgetState.currentRequest(getWidgetState.this);
                  if (firstRequest == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("request");
                     firstRequest = null;
                  }

                  String firstDetail = firstRequest.valueOf();
                  State$Constraint secondRequest = getWidgetState.currentRequest(getWidgetState.this);
                  if (secondRequest == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("request");
                     secondRequest = null;
                  }

                  String secondDetail = secondRequest.$values();
                  State$Constraint thirdRequest = getWidgetState.currentRequest(getWidgetState.this);
                  if (thirdRequest == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("request");
                     thirdRequest = null;
                  }

                  // Passes the context and three strings taken from the request to
                  // lambda$getInterpolator$3.
                  lambda$getInterpolator$3.InstrumentAction(context, firstDetail, secondDetail, thirdRequest.values());
                  break;
               }
               default:
                  break;
            }

         }
      };
      this.direction = new State$Direction() {
         @Override
         public void values() {
            getWidgetState.this.resetProgress();
            getWidgetState.this.values();
         }
      };
   }

   public static final Context contextOf(getWidgetState state) {
      return state.context;
   }

   public static final State$Direction directionOf(getWidgetState state) {
      return state.direction;
   }

   @Override
   public void values(String url, String folderName, String filename, FileType fileType, String message, lambda$getInterpolator$2 updater, boolean showNotification) {
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(folderName, "folderName");
      Intrinsics.checkNotNullParameter(filename, "filename");
      Intrinsics.checkNotNullParameter(fileType, "fileType");
      // The constructor takes showNotification before message, which differs from this method's
      // parameter order.
      State$Constraint newRequest = new State$Constraint(this.context, url, folderName, filename, fileType, showNotification, message);
      // Stored before the download starts, so that START and COMPLETE events can read it.
      this.request = newRequest;
      // A caller-supplied updater replaces the built-in listener completely, so the progress
      // display and the COMPLETE handling do not run for that download.
      if (updater != null) {
         this.Instrument(newRequest, updater);
      } else {
         this.Instrument(newRequest, this.listener);
      }

   }

   /**
    * Forwards the progress text to Transition.Instrument(String).
    */
   public void updateProgress(String progress) {
      Intrinsics.checkNotNullParameter(progress, "progress");
      this.progress.Instrument(progress);
   }

   /**
    * Passes the request and the direction callback to Transition.Instrument(request, listener).
    */
   public void load(State$Constraint request, State$Direction listener) {
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.progress.Instrument(request, listener);
   }

   @Override
   public void Instrument(State$Constraint request, lambda$getInterpolator$2 updater) {
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(updater, "updater");
      this.downloadable.Instrument(request, updater);
   }

   /**
    * Calls Transition's no-argument Instrument() to reset the display.
    */
   public void resetProgress() {
      this.progress.Instrument();
   }

   @Override
   public void values() {
      this.downloadable.values();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The byte argument is ignored; the shown code calls this constructor only from the static
       * Companion field.
       */
      public Companion(byte marker) {
         this();
      }

      public static sameFixedWidth create(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         // The Transition is built on the same context, and a new verticalChain serves as the
         // downloader.
         return (sameFixedWidth)(new getWidgetState(context, new Transition(context), (lambda$getInterpolator$4)(new verticalChain())));
      }
   }
}
