/*
 * Builds the dependency graph as a chain of nested component objects. The root application
 * component creates activity-retained components, which create activity components, which in turn
 * create fragment and view components, and a fragment component creates view-with-fragment
 * components. Every child keeps references to all its ancestors so it can reach their bindings,
 * and each builder demands its one or two inputs before build() succeeds. View models come from a
 * separate component made per request through the activity's factory, each picked by an integer id
 * in a switch. Only the remote product repository and the retained lifecycle are cached;
 * everything else is made anew on each request.
 */
package it.galvenex.sl.appModule;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import it.galvenex.sl.appModule.ActivityComponentBuilder;
import it.galvenex.sl.appModule.ActivityRetainedComponentBuilder;
import it.galvenex.sl.appModule.FragmentComponentBuilder;
import it.galvenex.sl.appModule.ViewComponentBuilder;
import it.galvenex.sl.appModule.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import it.galvenex.sl.managers.livestreaming.LiveStreamingManager;
import it.galvenex.sl.managers.tenthlife.TenthLifeManager;
import it.galvenex.sl.repositories.remote.LiveStreamingUrlRepository;
import it.galvenex.sl.repositories.remote.RemoteProductRepository;
import it.galvenex.sl.repositories.remote.TenthLifeRemoteRepository;
import it.galvenex.sl.repositories.remote.TrunkshowRepository;
import it.galvenex.sl.services.NfcReader;
import it.galvenex.sl.ui.activities.base.BaseActivity;
import it.galvenex.sl.ui.activities.chat.ChannelActivity;
import it.galvenex.sl.ui.activities.devactions.DevActionActivity;
import it.galvenex.sl.ui.activities.livestreaming.LiveStreamingActivity;
import it.galvenex.sl.ui.activities.player.FullScreenVideoActivity;
import it.galvenex.sl.ui.activities.player.factory.ExoPlayerFactory;
import it.galvenex.sl.ui.activities.player.view.PlayerViewBindings;
import it.galvenex.sl.ui.activities.player.view.SLPlayerView;
import it.galvenex.sl.ui.activities.product.ProductActivity;
import it.galvenex.sl.ui.activities.tenthlife.TenthLifeActivity;
import it.galvenex.sl.ui.fragments.chat.SaChatFragment;
import it.galvenex.sl.ui.fragments.common.size.SizeSelectionFragment;
import it.galvenex.sl.ui.fragments.common.size.TryOnSizeFragment;
import it.galvenex.sl.ui.fragments.livestreaming.LiveStreamingFragment;
import it.galvenex.sl.ui.fragments.livestreaming.LiveStreamingPlayerFragment;
import it.galvenex.sl.ui.fragments.product.pdpv2.PdpV2Fragment;
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeFragment;
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeOptionsFragment;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationDialogFragment;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationFormFragment;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationFragment;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationMainFragment;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationResultFragment;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent.MessageSentDetailFragment;
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent.MessageSentFragment;
import it.galvenex.sl.ui.fragments.tenthlife.share.ShareFragment;
import it.galvenex.sl.ui.fragments.trunkshow.TrunkshowAFragmentTarget;
import it.galvenex.sl.ui.fragments.trunkshow.TrunkshowBFragmentTarget;
import it.galvenex.sl.ui.fragments.trunkshow.TrunkshowCFragmentTarget;
import it.galvenex.sl.viewmodels.devactions.DevActionsViewModel;
import it.galvenex.sl.viewmodels.devactions.DevActionsViewModelKeyFactory;
import it.galvenex.sl.viewmodels.livestreaming.LiveStreamingViewModel;
import it.galvenex.sl.viewmodels.livestreaming.LiveStreamingViewModelKeyFactory;
import it.galvenex.sl.viewmodels.product.ProductPDPViewModel;
import it.galvenex.sl.viewmodels.product.ProductPDPViewModelKeyFactory;
import it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel;
import it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModelKeyFactory;
import it.galvenex.sl.viewmodels.tenthlife.certificatedetail.CertificateDetailViewModel;
import it.galvenex.sl.viewmodels.tenthlife.certificatedetail.CertificateDetailViewModelKeyFactory;
import it.galvenex.sl.viewmodels.tenthlife.faq.TenthLifeFaqViewModel;
import it.galvenex.sl.viewmodels.tenthlife.faq.TenthLifeFaqViewModelKeyFactory;
import it.galvenex.sl.viewmodels.tenthlife.manualcertificate.TenthLifeManualCertificateViewModel;
import it.galvenex.sl.viewmodels.tenthlife.manualcertificate.TenthLifeManualCertificateViewModelKeyFactory;
import it.galvenex.sl.viewmodels.trunkshow.TrunkshowViewModel;
import it.galvenex.sl.viewmodels.trunkshow.TrunkshowViewModelKeyFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Outer holder: every component and builder class is a private nested type, so outside code
 * reaches them only through builder() and the abstract types they extend or implement.
 */
public abstract class DaggerAppComponent {
  /**
   * This is the only way to build the root. Hilt_SLApp calls it through its
   * ComponentSupplier.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input for the root component; each build() call makes a separate
   * root graph with its own cached product repository.
   */
  public static final class Builder {
    private ApplicationContextModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationContextModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException at once, so the field is either
      // unset or holds a real module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppEntryPointBase build() {
      // Throws IllegalStateException if applicationModule was never set; the supplier in
      // Hilt_SLApp sets it just before calling build().
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  /**
   * Makes a fresh retained component on each build(); because that component wraps its lifecycle
   * provider in DoubleCheck, each retained component keeps its own cached lifecycle value.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityRetainedEntryPoints build() {
      return new ActivityRetainedComponentImpl(applicationComponentImpl);
    }
  }

  /**
   * Created by a retained component, it carries both ancestors so the activity component it builds
   * can hand them on to fragment, view and view model builders.
   */
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityEntryPoints build() {
      // build() fails with IllegalStateException until activity(...) has been called with a
      // non-null value.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Builds one fragment component per call; the three ancestors are threaded through so nested
   * view-with-fragment components can still reach the root and the activity.
   */
  private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentEntryPoints build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Despite the general View parameter, build() here always yields a PlayerViewComponentImpl, so
   * any view component created under an activity exposes only the SLPlayerView injector.
   */
  private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private View view;

    private ViewComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PlayerViewEntryPoints build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new PlayerViewComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
    }
  }

  /**
   * Created only by FragmentComponentImpl, it adds the owning fragment component to the chain; the
   * view is checked for null in view() and for presence in build().
   */
  private static final class FragmentWithViewComponentBuilder implements ViewWithFragmentComponentBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private View view;

    private FragmentWithViewComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }

    @Override
    public FragmentWithViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewEntryPoints build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle before build(); a missing one makes
   * checkBuilderRequirement throw IllegalStateException. It links only to the root and retained
   * components, so the view model component it makes holds no activity component.
   */
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(
        ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelEntryPoints build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Root of the graph and the object Hilt_SLApp's component manager holds. It owns the
   * ApplicationContextModule, from which context and Application values are read on demand, and
   * the one DoubleCheck-cached product repository provider that all view model components under it
   * share.
   */
  private static final class ApplicationComponentImpl extends AppEntryPointBase {
    private final ApplicationContextModule applicationModule;

    private final ApplicationComponentImpl self = this;

    /**
     * Untyped Provider set in initialize(); callers cast its result to RemoteProductRepository,
     * and because of DoubleCheck the first get() makes the repository and later calls return that
     * same instance.
     */
    private Provider remoteProductProvider;

    private ApplicationComponentImpl(ApplicationContextModule applicationModule) {
      this.applicationModule = applicationModule;

      // initialize must run here, before any child component can call remoteProductProvider.get(),
      // or that field would still be null.
      initialize(applicationModule);
    }

    /**
     * Uncached chain: each call goes through the context, repository and manager helpers again,
     * with nothing stored between calls in this component.
     */
    private LiveStreamingManager provideLiveStreamingManager() {
      return LiveStreamingManagerProvider.provideLiveStreamingManager(provideRemoteApi());
    }

    private LiveStreamingUrlRepository provideRemoteApi() {
      return RemoteApiProvider.provideRemoteApi(provideContext());
    }

    private Context provideContext() {
      // The Context is read from the ApplicationContextModule first, then routed through
      // AppContextProvider, which hands it to AppModule.INSTANCE and throws if the result is null.
      return AppContextProvider.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
    }

    private void initialize(final ApplicationContextModule applicationModule) {
      // Id 0 is the only id RemoteProductRepositoryFactory accepts; DoubleCheck delays creating
      // the repository until the first get() and then keeps it for this root.
      this.remoteProductProvider = DoubleCheck.provider(new RemoteProductRepositoryFactory(ApplicationComponentImpl.this, 0));
    }

    @Override
    public void injectApp(SLApp app) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl.this);
    }

    /**
     * Provider keyed by id whose get() asks the static helper again on every call, so
     * single-instance behaviour comes only from the DoubleCheck wrapper in initialize().
     */
    private static final class RemoteProductRepositoryFactory implements Provider {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final int id;

      private RemoteProductRepositoryFactory(ApplicationComponentImpl applicationComponentImpl,
          int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        if (id == 0) {
          return ProductRepositoryProvider.provideProductRepository();
        }
        // Any id other than 0 is a wiring error and fails with an AssertionError carrying that id.
        throw new AssertionError(id);
      }
    }
  }

  /**
   * One retained component per retained scope, holding its own lifecycle provider and handing
   * itself and the root to every activity builder it creates.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedEntryPoints {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl self = this;

    private Provider activityRetainedProvider;

    private ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;

      initialize();
    }

    private void initialize() {
      // DoubleCheck makes getActivityRetainedLifecycle() return the same object on every call for
      // this component, while another retained component has its own wrapper and cached value.
      this.activityRetainedProvider = DoubleCheck.provider(new ActivityRetainedComponentManagerFactory(applicationComponentImpl, ActivityRetainedComponentImpl.this, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(applicationComponentImpl, ActivityRetainedComponentImpl.this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast holds because id 0 in the factory is the only source and it returns the library's
      // ActivityRetainedLifecycle.
      return ((ActivityRetainedLifecycle) (activityRetainedProvider.get()));
    }

    private static final class ActivityRetainedComponentManagerFactory implements Provider {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      private ActivityRetainedComponentManagerFactory(
          ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        if (id == 0) {
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
        // Ids other than 0 cannot come from initialize() and fail with an AssertionError.
        throw new AssertionError(id);
      }
    }
  }

  /**
   * Activity-level component: it creates fragment builders, view builders and the view model
   * factory, and its inject methods leave activities untouched.
   */
  private static final class ActivityComponentImpl extends ActivityEntryPoints {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl self = this;

    private ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilderImpl(applicationComponentImpl, activityRetainedComponentImpl, ActivityComponentImpl.this);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilderImpl(applicationComponentImpl, activityRetainedComponentImpl, ActivityComponentImpl.this);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new InternalFactoryFactory per call from the eight view model keys and a fresh
      // ViewModelComponentBuilderImpl, which must be given a SavedStateHandle and a
      // ViewModelLifecycle before it can build a view model component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(applicationComponentImpl, activityRetainedComponentImpl));
    }

    public Set<String> getViewModelKeys() {
      // Collects one key from each of the eight key factories; ImmutableSet.of collapses equal
      // keys into one entry instead of failing, unlike the map in ViewModelComponentImpl.
      return ImmutableSet.<String>of(CertificateDetailViewModelKeyFactory.provide(), DevActionsViewModelKeyFactory.provide(), LiveStreamingViewModelKeyFactory.provide(), ProductPDPViewModelKeyFactory.provide(), TenthLifeFaqViewModelKeyFactory.provide(), TenthLifeManualCertificateViewModelKeyFactory.provide(), TenthLifeViewModelKeyFactory.provide(), TrunkshowViewModelKeyFactory.provide());
    }

    /**
     * Every inject method in this class has an empty body, so activities get no fields set through
     * this component.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
    }

    @Override
    public void inject(ChannelActivity channelActivity) {
    }

    @Override
    public void inject(DevActionActivity devActionActivity) {
    }

    @Override
    public void inject(FullScreenVideoActivity fullScreenVideoActivity) {
    }

    @Override
    public void inject(LiveStreamingActivity liveStreamingActivity) {
    }

    @Override
    public void inject(ProductActivity productActivity) {
    }

    @Override
    public void inject(TenthLifeActivity tenthLifeActivity) {
    }
  }

  /**
   * Per-request view model component holding eight providers indexed 0 to 7; none is wrapped in
   * DoubleCheck, so every get() builds a new view model and new uncached dependencies.
   */
  private static final class ViewModelComponentImpl extends ViewModelEntryPoints {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl self = this;

    private Provider certificateDetailViewModelProvider;

    private Provider devActionsViewModelProvider;

    private Provider liveStreamingViewModelProvider;

    private Provider productPDPViewModelProvider;

    private Provider tenthLifeFaqViewModelProvider;

    private Provider tenthLifeManualCertificateViewModelProvider;

    private Provider tenthLifeViewModelProvider;

    private Provider trunkshowViewModelProvider;

    private ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each call makes a new TenthLifeManager over a new TenthLifeRemoteRepository, so the FAQ,
     * manual certificate and main TenthLife view models each receive their own pair.
     */
    private TenthLifeManager provideTenthLifeManager() {
      return new TenthLifeManager(provideTenthLifeRemote());
    }

    private TenthLifeRemoteRepository provideTenthLifeRemote() {
      // Reads the Context straight from the root's ApplicationContextModule, skipping the
      // AppContextProvider route that the root's provideContext() takes.
      return new TenthLifeRemoteRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationModule));
    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id given here must match the case in ViewModelFactory.get(): for example id 3 reaches
      // case 3 and constructs a ProductPDPViewModel, so swapping two ids would hand one class's
      // map key a provider for another class.
      this.certificateDetailViewModelProvider = new ViewModelFactory(applicationComponentImpl, activityRetainedComponentImpl, ViewModelComponentImpl.this, 0);
      this.devActionsViewModelProvider = new ViewModelFactory(applicationComponentImpl, activityRetainedComponentImpl, ViewModelComponentImpl.this, 1);
      this.liveStreamingViewModelProvider = new ViewModelFactory(applicationComponentImpl, activityRetainedComponentImpl, ViewModelComponentImpl.this, 2);
      this.productPDPViewModelProvider = new ViewModelFactory(applicationComponentImpl, activityRetainedComponentImpl, ViewModelComponentImpl.this, 3);
      this.tenthLifeFaqViewModelProvider = new ViewModelFactory(applicationComponentImpl, activityRetainedComponentImpl, ViewModelComponentImpl.this, 4);
      this.tenthLifeManualCertificateViewModelProvider = new ViewModelFactory(applicationComponentImpl, activityRetainedComponentImpl, ViewModelComponentImpl.this, 5);
      this.tenthLifeViewModelProvider = new ViewModelFactory(applicationComponentImpl, activityRetainedComponentImpl, ViewModelComponentImpl.this, 6);
      this.trunkshowViewModelProvider = new ViewModelFactory(applicationComponentImpl, activityRetainedComponentImpl, ViewModelComponentImpl.this, 7);

    }

    @Override
    public Map getHiltViewModelMap() {
      // Maps each view model's fully qualified class name to its provider; ImmutableMap.Builder
      // throws IllegalArgumentException at build() if two keys are equal, and a class missing from
      // this map has no provider in this component.
      return ImmutableMap.builderWithExpectedSize(8).put("it.galvenex.sl.viewmodels.tenthlife.certificatedetail.CertificateDetailViewModel", certificateDetailViewModelProvider).put("it.galvenex.sl.viewmodels.devactions.DevActionsViewModel", devActionsViewModelProvider).put("it.galvenex.sl.viewmodels.livestreaming.LiveStreamingViewModel", liveStreamingViewModelProvider).put("it.galvenex.sl.viewmodels.product.ProductPDPViewModel", productPDPViewModelProvider).put("it.galvenex.sl.viewmodels.tenthlife.faq.TenthLifeFaqViewModel", tenthLifeFaqViewModelProvider).put("it.galvenex.sl.viewmodels.tenthlife.manualcertificate.TenthLifeManualCertificateViewModel", tenthLifeManualCertificateViewModelProvider).put("it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel", tenthLifeViewModelProvider).put("it.galvenex.sl.viewmodels.trunkshow.TrunkshowViewModel", trunkshowViewModelProvider).build();
    }

    /**
     * One Provider class serves all eight view models: the int id selects which constructor runs,
     * and the three component references give access to root-level and component-level helpers.
     */
    private static final class ViewModelFactory implements Provider {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      private ViewModelFactory(ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Every case passes the Application from the root's module as the first argument; the
        // other arguments come from root helpers, component helpers or direct construction.
        switch (id) {
          case 0: // it.galvenex.sl.viewmodels.tenthlife.certificatedetail.CertificateDetailViewModel 
          return new CertificateDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationModule));

          case 1: // it.galvenex.sl.viewmodels.devactions.DevActionsViewModel 
          return new DevActionsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationModule));

          case 2: // it.galvenex.sl.viewmodels.livestreaming.LiveStreamingViewModel 
          // The formatters come from static helpers that route through AppModule.INSTANCE and
          // throw if it returns null, and the manager is rebuilt by the root helper on each call.
          return new LiveStreamingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationModule), applicationComponentImpl.provideLiveStreamingManager(), DurationFormatterProvider.provideDurationFormatter(), TrackingDurationFormatterProvider.provideTrackingDurationFormatter());

          case 3: // it.galvenex.sl.viewmodels.product.ProductPDPViewModel 
          // The repository comes through the root's DoubleCheck provider, so every
          // ProductPDPViewModel under this root receives the same instance; the cast throws
          // ClassCastException if that provider yields another type.
          return new ProductPDPViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationModule), ((RemoteProductRepository) applicationComponentImpl.remoteProductProvider.get()));

          case 4: // it.galvenex.sl.viewmodels.tenthlife.faq.TenthLifeFaqViewModel 
          return new TenthLifeFaqViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationModule), viewModelComponentImpl.provideTenthLifeManager());

          case 5: // it.galvenex.sl.viewmodels.tenthlife.manualcertificate.TenthLifeManualCertificateViewModel 
          return new TenthLifeManualCertificateViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationModule), viewModelComponentImpl.provideTenthLifeManager());

          case 6: // it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel 
          // A new NfcReader is constructed for each TenthLifeViewModel.
          return new TenthLifeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationModule), viewModelComponentImpl.provideTenthLifeManager(), new NfcReader());

          case 7: // it.galvenex.sl.viewmodels.trunkshow.TrunkshowViewModel 
          // TrunkshowRepository is built directly on each call rather than through a provider.
          return new TrunkshowViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationModule), new TrunkshowRepository());

          // Ids outside 0 to 7 cannot come from initialize() and fail with an AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View component built by ViewComponentBuilderImpl; its only injection work is setting a player
   * factory on an SLPlayerView.
   */
  private static final class PlayerViewComponentImpl extends PlayerViewEntryPoints {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final PlayerViewComponentImpl self = this;

    private PlayerViewComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, View viewParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public void inject(SLPlayerView slPlayerView) {
      injectSLPlayerView(slPlayerView);
    }

    private SLPlayerView injectSLPlayerView(SLPlayerView instance) {
      // Each injection hands the view a new ExoPlayerFactory through PlayerViewBindings, so every
      // injected player view receives a distinct factory instance.
      PlayerViewBindings.setPlayerFactory(instance, new ExoPlayerFactory());
      return instance;
    }
  }

  /**
   * Fragment-level component, one per fragment; it delegates the view model factory to its
   * activity component and builds view-with-fragment components on request.
   */
  private static final class FragmentComponentImpl extends FragmentEntryPoints {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl self = this;

    private FragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new FragmentWithViewComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, FragmentComponentImpl.this);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates so fragments see the same eight view model keys as their activity; the result is
      // still a new object per call because the activity method builds one each time.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    /**
     * All nineteen inject methods in this class have empty bodies, so fragments get no fields set
     * through this component.
     */
    @Override
    public void inject(PdpV2Fragment pdpV2Fragment) {
    }

    @Override
    public void inject(TenthLifeOptionsFragment tenthLifeOptionsFragment) {
    }

    @Override
    public void inject(SaChatFragment saChatFragment) {
    }

    @Override
    public void inject(SizeSelectionFragment sizeSelectionFragment) {
    }

    @Override
    public void inject(TryOnSizeFragment tryOnSizeFragment) {
    }

    @Override
    public void inject(ManualVerificationMainFragment manualVerificationMainFragment) {
    }

    @Override
    public void inject(LiveStreamingFragment liveStreamingFragment) {
    }

    @Override
    public void inject(LiveStreamingPlayerFragment liveStreamingPlayerFragment) {
    }

    @Override
    public void inject(TenthLifeFragment tenthLifeFragment) {
    }

    @Override
    public void inject(ManualVerificationFragment manualVerificationFragment) {
    }

    @Override
    public void inject(ManualVerificationDialogFragment manualVerificationDialogFragment) {
    }

    @Override
    public void inject(ManualVerificationResultFragment manualVerificationResultFragment) {
    }

    @Override
    public void inject(ManualVerificationFormFragment manualVerificationFormFragment) {
    }

    @Override
    public void inject(MessageSentFragment messageSentFragment) {
    }

    @Override
    public void inject(MessageSentDetailFragment messageSentDetailFragment) {
    }

    @Override
    public void inject(ShareFragment shareFragment) {
    }

    @Override
    public void inject(TrunkshowAFragmentTarget trunkshowAFragmentTarget) {
    }

    @Override
    public void inject(TrunkshowBFragmentTarget trunkshowBFragmentTarget) {
    }

    @Override
    public void inject(TrunkshowCFragmentTarget trunkshowCFragmentTarget) {
    }
  }

  /**
   * Innermost component for views inside a fragment; it keeps references to all four ancestors and
   * declares no methods beyond its constructor.
   */
  private static final class ViewWithFragmentComponentImpl extends ViewEntryPoints {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private final ViewWithFragmentComponentImpl self = this;

    private ViewWithFragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        FragmentComponentImpl fragmentComponentImpl, View viewParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;


    }
  }
}
