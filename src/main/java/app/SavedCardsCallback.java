/*
 * Consumer that ignores the item it receives and, on each call, has SavedCardEmitter emit saved
 * cards with the stored message and listener.
 */
package app;

import com.alralin.commons.ResponseListener;

public final class SavedCardsCallback implements EventConsumer {
    public final String message;
    public final ResponseListener listener;

    public SavedCardsCallback(String message, ResponseListener responseListener) {
        this.message = message;
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object item) {
        SavedCardEmitter.emitSavedCards(this.message, this.listener);
    }
}
