/*
 * Hosts the PDF viewer screen. On creation it inflates its layout into the base activity's child
 * content area. When handed a non-null flow state, it builds a PdfViewerFragment carrying that
 * state and shows it through the fragment helper, tagged with the flow state's string. Static
 * getters and the Companion expose the keys url, title, source and fileName, so other code can
 * read or write matching extras.
 */
package com.app.dream11.pdfviewer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

import o.FragmentHelper;

import org.jetbrains.annotations.Nullable;

public final class PDFViewerActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    private static String URL_KEY = "url";
    private static String TITLE_KEY = "title";
    private static String SOURCE_KEY = "source";
    private static String FILE_NAME_KEY = "fileName";
    
    public static final String getTitleKey() {
        return TITLE_KEY;
    }
    public static  final String getSourceKey() {
        return SOURCE_KEY;
    }
    public static  final String getUrlKey() {
        return URL_KEY;
    }
    public static final String getFileNameKey() {
        return FILE_NAME_KEY;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root element's layout attributes are not resolved
        // against a container here.
        View childView = getLayoutInflater().inflate(2131558439, null);
        setChildsContent(childView);
    }
    
    @Override
    public boolean handleFlowState(@Nullable FlowState flowState) {
        // A null state goes to the base activity. Otherwise the state is consumed here, and true
        // is returned even when no fragment helper is available to show the fragment.
        if (flowState != null) {
            BaseFragment baseFragment = new PdfViewerFragment();
            baseFragment.setFlowState(flowState);
            FragmentHelper fragmentHelper = (FragmentHelper)getFragmentHelper();
            if (fragmentHelper != null) {
                fragmentHelper.showFragment((Fragment)baseFragment, flowState.getFlowState().getString());
            }
            return true;
        } else {
            return super.handleFlowState(null);
        }
    }
    
    /**
     * Static pass-throughs to the key getters, covering url, title and source only.
     */
    public static final class Companion {
        public static String getUrlKeyValue() {
            return PDFViewerActivity.getUrlKey();
        }
        
        public static String getTitleKeyValue() {
            return PDFViewerActivity.getTitleKey();
        }
        
        public static String getSourceKeyValue() {
            return PDFViewerActivity.getSourceKey();
        }
        
        private Companion() {
        }
    }
    
}
