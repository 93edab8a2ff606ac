package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lib.dreampay.R;

import o.DownloadAppButtonBinding;

/**
 * o.FragmentCreateWalletSuccessBinding (layout fragment_create_wallet_success) under the view names
 * that the wallet onboarding's success step uses, with its retry and Play Store buttons.
 */
public final class FragmentCreateWalletSuccessBinding implements ViewBinding {
    private final o.FragmentCreateWalletSuccessBinding binding;
    public final ImageView crossIcon;
    public final TextView benefitsHeading;
    public final RecyclerView benefitsRecycler;
    public final TextView balanceAmount;
    public final TextView bonusAmount;
    public final TextView bonusDescription;
    public final TextView balanceInfoTitle;
    public final Group winningsContainer;
    public final TextView jitBalanceAmount;
    public final TextView winningsAmount;
    public final MaterialButton installButton;
    public final DownloadAppButtonBinding downloadButtonContainer;
    public final Button retryButton;
    public final Button playStoreButton;

    private FragmentCreateWalletSuccessBinding(o.FragmentCreateWalletSuccessBinding binding) {
        this.binding = binding;
        crossIcon = binding.crossIcon;
        benefitsHeading = binding.benefitsHeading;
        benefitsRecycler = binding.benefitsList;
        balanceAmount = binding.totalBalance;
        bonusAmount = binding.bonusText;
        bonusDescription = binding.downloadAppDescription;
        balanceInfoTitle = binding.balanceInfoTitle;
        winningsContainer = binding.jitBalanceGroup;
        jitBalanceAmount = binding.walletBalance;
        winningsAmount = binding.winnings;
        installButton = binding.downloadAppButton;
        downloadButtonContainer = binding.span;
        retryButton = binding.getRoot().findViewById(R.id.btnRetry);
        playStoreButton = binding.getRoot().findViewById(R.id.btnPlayStore);
    }

    @NonNull
    @Override
    public View getRoot() {
        return binding.getRoot();
    }

    @NonNull
    public static FragmentCreateWalletSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return new FragmentCreateWalletSuccessBinding(o.FragmentCreateWalletSuccessBinding.inflate(inflater, parent, attachToParent));
    }
}
