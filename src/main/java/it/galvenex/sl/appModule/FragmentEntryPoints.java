/*
 * Declares the abstract type that fragment components extend, combining Hilt's fragment component
 * contract, the view model factory and view-with-fragment builder entry points, and one injector
 * interface per fragment class. FragmentComponentImpl in DaggerAppComponent supplies the bodies
 * for all of them, and FragmentComponentBuilderImpl.build() returns it under this type.
 */
package it.galvenex.sl.appModule;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import it.galvenex.sl.ui.fragments.chat.SaChatFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.common.size.SizeSelectionFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.common.size.TryOnSizeFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.livestreaming.LiveStreamingFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.livestreaming.LiveStreamingPlayerFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.product.pdpv2.PdpV2Fragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeOptionsFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationDialogFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationFormFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationMainFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationResultFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent.MessageSentDetailFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent.MessageSentFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.tenthlife.share.ShareFragment_GeneratedInjector;
import it.galvenex.sl.ui.fragments.trunkshow.TrunkshowAFragmentTarget_GeneratedInjector;
import it.galvenex.sl.ui.fragments.trunkshow.TrunkshowBFragmentTarget_GeneratedInjector;
import it.galvenex.sl.ui.fragments.trunkshow.TrunkshowCFragmentTarget_GeneratedInjector;

/**
 * DefaultViewModelFactories.FragmentEntryPoint requires getHiltInternalFactoryFactory() and
 * ViewWithFragmentComponentBuilderEntryPoint requires viewWithFragmentComponentBuilder(), while
 * each of the nineteen _GeneratedInjector interfaces adds one inject overload. Adding a fragment
 * injector here without a matching inject method in FragmentComponentImpl leaves that class unable
 * to meet this contract. Since fragment components are handed out under this type, code holding
 * one can call any of these inject methods without knowing the concrete class.
 */
public abstract class FragmentEntryPoints
  implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, SaChatFragment_GeneratedInjector, SizeSelectionFragment_GeneratedInjector, TryOnSizeFragment_GeneratedInjector, LiveStreamingFragment_GeneratedInjector, LiveStreamingPlayerFragment_GeneratedInjector, PdpV2Fragment_GeneratedInjector, TenthLifeFragment_GeneratedInjector, TenthLifeOptionsFragment_GeneratedInjector, ManualVerificationDialogFragment_GeneratedInjector, ManualVerificationFormFragment_GeneratedInjector, ManualVerificationFragment_GeneratedInjector, ManualVerificationMainFragment_GeneratedInjector, ManualVerificationResultFragment_GeneratedInjector, MessageSentDetailFragment_GeneratedInjector, MessageSentFragment_GeneratedInjector, ShareFragment_GeneratedInjector, TrunkshowAFragmentTarget_GeneratedInjector, TrunkshowBFragmentTarget_GeneratedInjector, TrunkshowCFragmentTarget_GeneratedInjector {}
