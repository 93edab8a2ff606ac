/*
 * Holds one contact row's selection state for data binding. The single selection value, changed
 * through setSelected or setDisabled, drives both the checkbox image and the row alpha.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R

open class BaseSelectedContactVM() : BaseObservable(){

    companion object {
        val DEFAULT = 1
        val SELECTED = 2
        val DISABLED = 3

    }

    val shouldShowSeperator = ObservableBoolean(true)
    val selection = RxObservableField(DEFAULT)
    /**
     * Any value other than SELECTED shows the unselected box, so a DISABLED row looks unchecked
     * and is drawn at half alpha.
     */
    val selectionImg = RxObservableField(selection.asObservable().map {
        if(it == SELECTED) R.drawable.chkbxselcted else R.drawable.ic_checkbox_unselected
    })
    open val userId: Int = 0 //Overridden in sub classes
    val alpha = RxObservableField(selection.asObservable().map {
        if(it == DISABLED) 0.5f else 1f
    })


    interface ContactSelectionHandler{
        fun onItemClicked(item: BaseSelectedContactVM)
    }

    fun setSelected(isSeletced: Boolean){
        selection.set(if(isSeletced) SELECTED else DEFAULT)
    }

    fun setDisabled(){
        selection.set(DISABLED)
    }
}
