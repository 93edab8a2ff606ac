/*
 * Builds the exit-or-block dialog's view model and receives its three button callbacks.
 * initializeVM passes the VM this presenter as its handler, together with the resource provider,
 * the current invitor name and the Haptik SDK taken from the social feature. Each click is turned
 * into a ViewEvent whose id is one of the ON_* codes, with no payload, and posted through the base
 * presenter.
 */
package com.app.dream11.chat.presenters;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;

import app.BasePresenter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import common.ResourceProvider;
import o.SocialFeature;
import common.ViewEvent;

public final class ExitOrBlockUserPresenter extends BasePresenter<ExitOrBlockUserVM> implements ExitOrBlockUserVM.ExitOrBlockUserHandler {
    public static final Companion Companion = new Companion(null);
    public static final int ON_CANCEL_CLICKED = 2;
    public static final int ON_EXIT_BLOCK_CLICKED = 1;
    public static final int ON_EXIT_CLICKED = 0;
    /**
     * Starts as the empty string rather than null, so a VM built before any set still receives a
     * non-null name.
     */
    private String groupInvitorName;
    private final ResourceProvider resourceProvider;
    private final SocialFeature socialFeature;

    public ExitOrBlockUserPresenter(ResourceProvider resourceProvider, SocialFeature socialFeature) {
        this.resourceProvider = resourceProvider;
        this.socialFeature = socialFeature;
        this.groupInvitorName = "";
    }

    public final ResourceProvider getResourceProvider() {
        return this.resourceProvider;
    }

    public final SocialFeature getSocialFeature() {
        return this.socialFeature;
    }

    public final String getGroupInvitorName() {
        return this.groupInvitorName;
    }

    public final void setGroupInvitorName(String groupInvitorName) {
        this.groupInvitorName = groupInvitorName;
    }

    @Override // o.BasePresenter
    public ExitOrBlockUserVM initializeVM() {
        // Passes the invitor name as it is at this moment; a later setGroupInvitorName replaces
        // only this field and does not reach a VM that has already been built.
        return new ExitOrBlockUserVM(this, this.resourceProvider, this.groupInvitorName, this.socialFeature.getHaptikSdk());
    }

    @Override // ExitOrBlockUserVM.ExitOrBlockUserHandler
    public void onExitClicked() {
        // The literal 0 must stay equal to ON_EXIT_CLICKED; if one changes without the other they
        // will no longer match.
        postViewEvent(new ViewEvent(0, null));
    }

    @Override // ExitOrBlockUserVM.ExitOrBlockUserHandler
    public void onExitBlockClicked() {
        // The literal 1 matches ON_EXIT_BLOCK_CLICKED.
        postViewEvent(new ViewEvent(1, null));
    }

    @Override // ExitOrBlockUserVM.ExitOrBlockUserHandler
    public void onCancelClicked() {
        // The literal 2 matches ON_CANCEL_CLICKED.
        postViewEvent(new ViewEvent(2, null));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
