/*
 * Bundles many unrelated roles into one class, RoleHolder, whose integer kind is fixed by the
 * constructor that ran and decides what the three untyped slots primary, secondary and extra hold.
 * The roles include a spider registry, a media session with its controller, a styled-attribute
 * reader, a location reader, a ViewModel provider, settings dialogs, image header reading and
 * bitmap decoding, an object pool, a drawable transcoder and a layout measurer. Most methods cast
 * the slots to the types their role expects, so they work only on an instance built by the
 * matching constructor; otherwise a cast fails at run time. The media session constructor must
 * fill primary before it builds the kind-0 controller that reads the session token from it. The
 * companion holds shared helpers for bundles, playback state and view inflation.
 */
package android.support.v4.media.session

import android.app.PendingIntent
import android.content.ClipDescription
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.CreationExtrasKey
import androidx.lifecycle.ViewModelFactory
import androidx.media.session.MediaButtonReceiver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.TypedDelegate
import app.bitmap.BitmapHolder
import app.bitmap.RewindableStream
import app.buffer.BufferInputStream
import app.buffer.BufferUtil
import app.buffer.PassthroughStream
import app.cache.ArrayStore
import app.cache.BitmapStore
import compat.AlertPopup
import app.compat.DaylightState
import app.config.ConfigHolder
import builder.DialogBuilder
import app.dispatch.MultiModeHolder
import app.engine.TypedReset
import app.extras.EmptyExtras
import app.extras.ExtrasBase
import app.extras.InitializerFactory
import app.extras.MutableExtras
import app.factory.InstanceFactory
import app.feature.Feature
import app.gif.AnimatedDrawable
import app.header.HeaderParsers
import app.input.ContentInfo
import app.layout.LayoutContainer
import app.layout.LayoutWidget
import app.load.DescriptorTypeReader
import app.load.LoadOptions
import app.measure.MeasureResult
import app.media.SessionToken
import pools.ReleasePool
import app.recycle.ObjectFactory
import app.recycle.Recyclable
import app.res.FontLoader
import app.resource.ResourceHandle
import app.sizing.Measurer
import app.core.TypeConverter
import app.ui.component.ItemListener
import decoration.GridSpacingDecoration
import app.ui.listener.SliderChangeListener
import app.ui.listener.SliderKeyListener
import app.ui.widget.BufferDialogBinding
import app.ui.widget.MenuDialogBinding
import util.ResUtil
import binding.ViewBinding
import app.widget.DrawableManager
import app.widget.FontCallback
import com.android.aiptv.R
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.DataRewinder
import com.fongmi.android.tv.bean.Button
import com.fongmi.android.tv.ui.activity.SettingCustomActivity
import com.fongmi.android.tv.ui.activity.SettingPlayerActivity
import com.fongmi.android.tv.ui.adapter.ButtonAdapter
import com.fongmi.android.tv.ui.adapter.OptionAdapter
import com.fongmi.android.tv.ui.custom.CustomLeftRightLayout
import com.fongmi.android.tv.ui.custom.CustomRecyclerView
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView
import com.github.catvod.crawler.Spider
import com.github.catvod.crawler.SpiderNull
import java.io.IOException
import java.nio.ByteBuffer
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Implements several interfaces at once, but each interface method only works for the kinds whose
 * constructor put the matching objects in the slots.
 */
class RoleHolder : ViewBinding, ContentInfo, TypeConverter, ReleasePool, Feature {

    // Selects which role this instance plays; set by the constructor that was used
    @JvmField
    var kind: Int = 0
    /**
     * First slot. For example, it holds the spider map for the Int constructor, the Context for
     * kinds 3 and 4, the session implementation for kind 1, the ViewModelStore for kind 10 and the
     * dialog binding for kinds 27 to 29.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot. For example, it holds the TypedArray for kind 4, the session token for kind 0,
     * the ViewModel factory for kind 10 and the shared MeasureResult for kind 5.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Third slot. For example, it holds the default creation extras for kind 10, the dialog for
     * kinds 28 and 29, and a lazily created TypedValue for kind 4 once getTypeface runs.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Both branches start with an empty ConcurrentHashMap in primary, which findSpider and
     * releaseAll read as the spider registry. Only kind 17 skips the MultiModeHolder and tries to
     * load an optional class reflectively instead.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 17) {
            secondary = MultiModeHolder(6)
            primary = ConcurrentHashMap<Any, Any>()
        } else {
            primary = ConcurrentHashMap<Any, Any>()
            // Optional loader; stays null when the class is not available
            try {
                // Catching Throwable rather than Exception also swallows linkage errors and
                // failures in the loaded class's initializer, so construction never fails on this
                // step.
                secondary = Class.forName("com.undcover.freedom.pyramid.Loader").newInstance()
            } catch (e: Throwable) {}
        }
    }

    /**
     * Calls destroy on every registered spider before emptying the map, so each spider is
     * destroyed while it is still reachable. Only kind 16 also clears the MultiModeHolder in
     * secondary; every other kind just clears the map.
     */
    fun releaseAll() {
        when (kind) {
            16 -> {
                val spiders = (primary as ConcurrentHashMap<String, Spider>)
                for (spider in spiders.values) spider.destroy()
                (secondary as MultiModeHolder).clear()
                spiders.clear()
            }
            else -> {
                val spiders = (primary as ConcurrentHashMap<String, Spider>)
                for (spider in spiders.values) spider.destroy()
                spiders.clear()
            }
        }
    }

    /**
     * Returns whatever the chosen spider's proxyLocal yields. Any Throwable is printed and turned
     * into a null result, including the NullPointerException that the non-null assertion raises
     * when findSpider finds nothing.
     */
    fun proxyCall(params: Map<String, String>): Array<Any>? {
        var result: Array<Any>? = null
        try { 
            result = findSpider(params)!!.proxyLocal(params)
        } catch (e: Throwable) { e.printStackTrace() }
        return result
    }

    /**
     * With a siteKey parameter, the spider comes from the current config by site, and an empty
     * site yields a SpiderNull object rather than null. Without the key, the spider is looked up
     * in the registry under the string held in extra, and the result is null when that key is
     * absent.
     */
    fun findSpider(params: Map<String, String>): Spider? {
        val manager = ConfigHolder.current
        return if (params.containsKey("siteKey")) {
            val site = manager.getSite(params["siteKey"] as String)
            if (site.isEmpty()) SpiderNull() else manager.getSpider(site)
        } else (primary as ConcurrentHashMap<String, Spider>)[extra as String]
    }

    /**
     * The three context-only constructors chain into one another and end in the session
     * constructor with a null SessionToken. The Int and Any arguments are dropped along the way.
     */
    constructor(context: Context?) : this(context, null as SessionToken?)

    constructor(context: Context?, value: Int) : this(context)

    constructor(context: Context?, ignored: Any?) : this(context, 0)

    /**
     * Builds a kind-1 media session. It resolves the app's own media button receiver, picks a
     * session implementation for the running API level, installs the callback, and then creates a
     * kind-0 controller for itself in secondary. The token parameter is not read in the body.
     */
    constructor(context: Context?, token: SessionToken?) {
        kind = 1
        extra = ArrayList<Any>()
        if (context == null) throw IllegalArgumentException("context must not be null")
        // The tag checked here is the literal "TV", so this check passes.
        if (TextUtils.isEmpty("TV")) throw IllegalArgumentException("tag must not be null or empty")
        MediaButtonReceiver.a
        val packageManager = context.packageManager
        val buttonIntent = Intent("android.intent.action.MEDIA_BUTTON")
        buttonIntent.setPackage(context.packageName)
        val resolveInfos: List<ResolveInfo> = packageManager.queryBroadcastReceivers(buttonIntent, 0)
        var componentName: ComponentName? = null
        // A component is chosen only when exactly one receiver in this package handles
        // MEDIA_BUTTON. For example, two matching receivers log a warning and leave componentName
        // null, just as zero receivers do.
        if (resolveInfos.size == 1) {
            val resolveInfo: ResolveInfo = resolveInfos[0]
            val info = resolveInfo.activityInfo
            componentName = ComponentName(info.packageName, info.name)
        } else if (resolveInfos.size > 1) {
            Log.w("MediaButtonReceiver", "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.")
        }
        if (componentName == null) Log.w("MediaSessionCompat", "Couldn't find a unique registered media button receiver in the given context.")
        // Stays null when no unique receiver was found, and that null is passed on to
        // setMediaButtonReceiver below.
        var mbrIntent: PendingIntent? = null
        if (componentName != null) {
            val componentIntent = Intent("android.intent.action.MEDIA_BUTTON")
            componentIntent.component = componentName
            // From API 31 a PendingIntent must declare whether it is mutable. Older releases get 0.
            mbrIntent = PendingIntent.getBroadcast(context, 0, componentIntent, if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
        }
        // API 29 and up get MediaSessionImplApi29, 28 gets Api28, 22 to 27 get Api22, and anything
        // older gets Api21. For example, a device on API 26 gets MediaSessionImplApi22.
        primary = if (Build.VERSION.SDK_INT >= 29) MediaSessionImplApi29(context)
        else if (Build.VERSION.SDK_INT >= 28) MediaSessionImplApi28(context)
        else if (Build.VERSION.SDK_INT >= 22) MediaSessionImplApi22(context)
        else MediaSessionImplApi21(context)

        // Callbacks run on the constructing thread's looper when that thread has one, and fall
        // back to the main looper otherwise.
        val handler = Handler(if (Looper.myLooper() != null) Looper.myLooper()!! else Looper.getMainLooper())
        // setCallback casts primary to MediaSessionImpl, so this call has to come after primary is
        // assigned above.
        setCallback(MediaSessionCallback(this), handler)
        (primary as MediaSessionImpl).setMediaButtonReceiver(mbrIntent)
        // This must run after primary is set. The new kind-0 controller reads this session's token
        // through (primary as MediaSessionImpl).getSessionToken(), because this instance is kind 1.
        secondary = RoleHolder(context, this)
        // dpWidth lives in the companion, so it is computed once for all instances, on the first
        // session built while it is still 0. It is 320 dp converted to pixels and rounded, so a
        // density of 1.5 gives 480 + 0.5, truncated to 480.
        if (dpWidth == 0) dpWidth = (TypedValue.applyDimension(1, 320f, context.resources.displayMetrics) + 0.5f).toInt()
    }

    /**
     * Kind 4 wraps a styled attribute array for the getters below. The array stays owned by this
     * holder until recycleArray releases it.
     */
    constructor(context: Context, typedArray: TypedArray) {
        kind = 4
        primary = context
        secondary = typedArray
    }

    /**
     * Kind 3 pairs a LocationManager with a fresh DaylightState kept in extra.
     * getLastKnownLocation is the reader for this kind.
     */
    constructor(context: Context, locationManager: LocationManager) {
        kind = 3
        extra = DaylightState()
        primary = context
        secondary = locationManager
    }

    /**
     * Delegates to the token constructor, so the new instance is always kind 0, whatever kind the
     * controller argument has.
     */
    constructor(context: Context?, controller: RoleHolder) : this(
        context,
        when (controller.kind) {
            // A kind-0 controller keeps its token in secondary. Any other kind is taken to be a
            // session whose MediaSessionImpl in primary yields the token.
            0 -> controller.secondary as MediaSessionCompat.Token
            else -> (controller.primary as MediaSessionImpl).getSessionToken()
        }
    )

    /**
     * Kind 0 requires a token and keeps it in secondary, where the constructor above reads it
     * back. extra starts as a thread-safe set, and the controller implementation is chosen by
     * whether the device runs API 29 or newer.
     */
    constructor(context: Context?, token: MediaSessionCompat.Token?) {
        kind = 0
        if (token == null) throw IllegalArgumentException("sessionToken must not be null")
        extra = Collections.synchronizedSet(HashSet<Any>())
        secondary = token
        primary = if (Build.VERSION.SDK_INT >= 29) MediaControllerImplApi29(context, token) else MediaControllerImpl(context, token)
    }

    /**
     * Kind 13 is a file-descriptor image source. Its slot layout, with the ArrayStore in primary,
     * the parser list in secondary and the descriptor rewinder in extra, is what the else branches
     * of decodeBitmap and decodeImageType expect. The store is checked before the list, so a null
     * store is reported even when the list is also null.
     */
    constructor(descriptor: ParcelFileDescriptor, list: List<*>?, arrayStore: ArrayStore?) {
        kind = 13
        if (arrayStore == null) throw NullPointerException("Argument must not be null")
        primary = arrayStore
        if (list == null) throw NullPointerException("Argument must not be null")
        secondary = list
        extra = DataRewinder(descriptor)
    }

    /**
     * Kind 10 is a ViewModel provider made of a store, a factory and the default creation extras,
     * all used by getViewModelWithKey.
     */
    constructor(store: ViewModelStore, factory: ViewModelFactory, defaultExtras: ExtrasBase) {
        kind = 10
        primary = store
        secondary = factory
        extra = defaultExtras
    }

    /**
     * Uses the shared empty extras when the caller supplies none.
     */
    constructor(store: ViewModelStore, factory: InstanceFactory) : this(store, factory, EmptyExtras.instance)

    /**
     * The mask argument is ignored.
     */
    constructor(store: ViewModelStore, factory: InstanceFactory, mask: Int) : this(store, factory)

    /**
     * Uses the owner's own default factory when it provides one, and InstanceFactory.getInstance()
     * otherwise. The default extras come from Lifecycle.getDefaultFactory(owner) in both cases.
     */
    constructor(owner: ViewModelStoreOwner) : this(
        owner.getViewModelStore(),
        if (owner is HasDefaultViewModelProviderFactory) owner.getDefaultViewModelProviderFactory() else InstanceFactory.getInstance(),
        Lifecycle.getDefaultFactory(owner)
    )

    constructor(owner: ViewModelStoreOwner, factory: InitializerFactory) : this(owner.getViewModelStore(), factory, Lifecycle.getDefaultFactory(owner))

    /**
     * Kind 29 builds a button-picker dialog. The adapter gets the sorted buttons, and both
     * selectedIndex and focusedIndex are set to -1, so nothing starts selected or focused.
     * setupViews later wires the adapter into the recycler and shows the dialog.
     */
    constructor(activity: SettingCustomActivity) {
        kind = 29
        val adapter = ButtonAdapter()
        adapter.items = Button.sortedAll()
        adapter.selectedIndex = -1
        adapter.focusedIndex = -1
        secondary = adapter
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_buttons, null, false)
        // A layout without the recycler child fails fast with a NullPointerException that names
        // the missing resource, instead of failing later in setupViews.
        val recycler = ResUtil.findChildViewById(R.id.recycler, view) as CustomRecyclerView?
        if (recycler == null) {
            val resourceName = view.resources.getResourceName(R.id.recycler)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The inflated root must be a LinearLayout, since it becomes both the binding root and the
        // dialog view.
        val layout = view as LinearLayout
        primary = MenuDialogBinding(layout, recycler, 0)
        extra = DialogBuilder(activity).setView(layout).create()
    }

    /**
     * Kind 28 is the buffer-size dialog. The activity sits in secondary, the inflated binding in
     * primary, and the dialog built around the binding's root view in extra.
     */
    constructor(activity: SettingPlayerActivity) {
        kind = 28
        secondary = activity
        primary = BufferDialogBinding.inflate(LayoutInflater.from(activity))
        extra = DialogBuilder(activity).setView((primary as BufferDialogBinding).root).create()
    }

    /**
     * Takes its slots in the order extra, primary, secondary, unlike the constructor below.
     * Callers must match that order.
     */
    constructor(extra: Any?, primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The trailing unused Int is never read; it only gives this overload a signature distinct from
     * the one above. inflateVod uses it to build kind 26.
     */
    constructor(primary: Any?, secondary: Any?, extra: Any?, kind: Int, unused: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    /**
     * Kind 6 keeps a Runnable with an empty copy-on-write list and an empty map. None of the
     * methods here read them.
     */
    constructor(runnable: Runnable) {
        kind = 6
        secondary = CopyOnWriteArrayList<Any>()
        extra = HashMap<Any, Any>()
        primary = runnable
    }

    /**
     * Kind 9 caches the locale's short month names and zero-padded day-of-month labels. Field 5 is
     * Calendar.DATE; for a Gregorian calendar, minimum 1 and maximum 31 give 31 entries, "01"
     * through "31", each stored at index day minus the minimum.
     */
    constructor(locale: Locale) {
        kind = 9
        primary = locale
        secondary = DateFormatSymbols.getInstance(locale).shortMonths
        val calendar = Calendar.getInstance(locale)
        val minimum = calendar.getMinimum(5)
        val maximum = calendar.getMaximum(5)
        val days = arrayOfNulls<String>(maximum - minimum + 1)
        for (day in minimum..maximum) {
            days[day - minimum] = String.format("%02d", day)
        }
        extra = days
    }

    /**
     * Kind 12 is a stream image source. The DataRewinder in primary wraps the stream together with
     * the ArrayStore, and decodeBitmap and decodeImageType reset that stream before each read.
     */
    constructor(arrayStore: ArrayStore?, stream: PassthroughStream, list: List<*>?) {
        kind = 12
        if (arrayStore == null) throw NullPointerException("Argument must not be null")
        secondary = arrayStore
        if (list == null) throw NullPointerException("Argument must not be null")
        extra = list
        primary = DataRewinder(stream, arrayStore)
    }

    /**
     * Kind 5 is a layout measurer. The MeasureResult in secondary is reused by every applyState
     * call, and extra is the container that restoreSize lays out again.
     */
    constructor(container: LayoutContainer) {
        kind = 5
        primary = ArrayList<Any>()
        secondary = MeasureResult()
        extra = container
    }

    /**
     * Kind 27 holds the option dialog binding and the item listener. setupViews later adds an
     * OptionAdapter and keeps it in extra.
     */
    constructor(listener: ItemListener, binding: android.support.v4.media.OptionDialogBinding) {
        kind = 27
        secondary = listener
        primary = binding
    }

    /**
     * Copies the widget's two behaviors and current size into the shared MeasureResult, runs the
     * given measurer on it, and writes the measured width, height and baseline back to the widget.
     * It returns the needsSolverPass flag as the measurer left it, which is false unless the
     * measurer set it, because it is cleared first.
     */
    fun applyState(audioFocusPolicy: Measurer, stateHolder: LayoutWidget, shouldIgnoreAudioFocus: Boolean): Boolean {
        val playerState = secondary as MeasureResult
        playerState.horizontalBehavior = stateHolder.behaviors[0]
        playerState.verticalBehavior = stateHolder.behaviors[1]
        playerState.horizontalDimension = stateHolder.getWidth()
        playerState.verticalDimension = stateHolder.getHeight()
        playerState.needsSolverPass = false
        // The third argument only sets the optimized flag for the duration of this measure call;
        // it is cleared again afterwards.
        playerState.optimized = shouldIgnoreAudioFocus
        
        val audioFocusNeeded = playerState.horizontalBehavior == 3
        val videoFocusNeeded = playerState.verticalBehavior == 3
        val videoHasNoSpeed = audioFocusNeeded && stateHolder.dimensionRatio > 0f
        val audioHasNoSpeed = videoFocusNeeded && stateHolder.dimensionRatio > 0f
        val focusConstraints = stateHolder.matchConstraintDefaults
        // A behavior of 3 on an axis becomes 1 when the widget has a positive dimensionRatio and
        // that axis's match-constraint default is 4. For example, horizontal behavior 3, ratio 1.5
        // and defaults[0] 4 measure horizontally with 1, and the vertical axis is left as it was
        // unless its own three conditions hold.
        if (videoHasNoSpeed && focusConstraints[0] == 4) playerState.horizontalBehavior = 1
        if (audioHasNoSpeed && focusConstraints[1] == 4) playerState.verticalBehavior = 1
        
        audioFocusPolicy.measure(stateHolder, secondary as MeasureResult)
        stateHolder.setWidth((secondary as MeasureResult).measuredWidth)
        stateHolder.setHeight((secondary as MeasureResult).measuredHeight)
        // The measured baseline flag is written and then replaced on the next line. The final
        // hasBaseline depends only on whether baselineDistance is positive, so a distance of 0
        // gives false.
        stateHolder.hasBaseline = (secondary as MeasureResult).measuredHasBaseline
        stateHolder.baselineDistance = (secondary as MeasureResult).measuredBaseline
        stateHolder.hasBaseline = stateHolder.baselineDistance > 0
        (secondary as MeasureResult).optimized = false
        return (secondary as MeasureResult).needsSolverPass
    }

    companion object {
        @JvmField
        var dpWidth: Int = 0

        @JvmField
        var instance: RoleHolder? = null

        @JvmStatic
        fun obtainStyled(context: Context, attrs: AttributeSet?, indices: IntArray, defStyle: Int): RoleHolder {
            return RoleHolder(context, context.obtainStyledAttributes(attrs, indices, defStyle, 0))
        }

        @JvmStatic
        fun inflateVod(inflater: LayoutInflater, container: ViewGroup?): RoleHolder {
            // Inflates without attaching to the container. Both the progress bar and the recycler
            // must be present, otherwise a NullPointerException names the missing ID.
            val rootView = inflater.inflate(R.layout.fragment_vod, container, false)
            val progressId = R.id.progress
            val progress = ResUtil.findChildViewById(progressId, rootView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(progressId))
            val viewbinding = TypedDelegate(13, progress as ProgressBar)

            val recyclerId = R.id.recycler
            val recycler = ResUtil.findChildViewById(recyclerId, rootView) as CustomVerticalGridView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(recyclerId))

            // Puts the FrameLayout root in primary under kind 26, so getRoot's default branch
            // returns it.
            return RoleHolder(rootView as FrameLayout, viewbinding, recycler, 26, 0)
        }

        @JvmStatic
        fun unparcelBundle(bundle: Bundle?): Bundle? {
            if (bundle == null) return null
            setClassLoader(bundle)
            return try {
                // Reading isEmpty makes the Bundle unparcel its contents now, so a bad parcel
                // fails inside this try rather than at a later read.
                bundle.isEmpty
                bundle
            } catch (e: BadParcelableException) {
                Log.e("MediaSessionCompat", "Could not unparcel the data."); null
            }
        }

        @JvmStatic
        fun setClassLoader(bundle: Bundle?) {
            // Uses RoleHolder's own class loader so parcelable classes from this app can be found
            // when the bundle is read.
            if (bundle != null) bundle.classLoader = RoleHolder::class.java.classLoader
        }
        
        @JvmStatic
        fun updatePlaybackState(stateCompat: PlaybackStateCompat?, metadataCompat: MediaMetadataCompat?): PlaybackStateCompat? {
             if (stateCompat == null) return stateCompat
             var duration = -1L
             val position = stateCompat.position
             if (position == -1L) return stateCompat
             
             val state = stateCompat.state
             if (state != 3 && state != 4 && state != 5) return stateCompat
             
             val updateTime = stateCompat.updateTime
             if (updateTime <= 0) return stateCompat
             
             val elapsedRealtime = SystemClock.elapsedRealtime()
             // Example: a position of 10000 ms, a speed of 1.0 and 2000 ms since updateTime
             // give 12000 ms.
             var newPosition = (stateCompat.speed * (elapsedRealtime - updateTime)).toLong() + position
             
             // When the metadata holds no duration, duration stays -1, and below only the lower
             // clamp at 0 applies.
             if (metadataCompat != null && metadataCompat.bundle.containsKey("android.media.metadata.DURATION")) {
                 duration = metadataCompat.bundle.getLong("android.media.metadata.DURATION", 0L)
             }
             // Keeps the result within 0 and the duration. For example, a duration of 11000 with
             // an extrapolated 12000 gives 11000, and a negative speed that runs past the start
             // gives 0.
             if (duration >= 0 && newPosition > duration) newPosition = duration
             else if (newPosition < 0) newPosition = 0L
             
             // The builder copies the remaining fields. The new state gets the extrapolated
             // position and the current elapsedRealtime as its update time, so a later call
             // extrapolates from this point.
             val builder = PlaybackStateBuilder(stateCompat)
             return PlaybackStateCompat(stateCompat.state, newPosition, builder.bufferedPosition, stateCompat.speed, builder.actions, builder.errorCode, builder.errorMessage, elapsedRealtime, builder.customActions, builder.activeItemId, builder.extras)
        }
    }

    fun setupDialogListeners() {
        // Only kind 28 adds listeners: a change listener and a key listener on the slider, both
        // given this holder. Every other kind does nothing.
        when (kind) {
            28 -> {
                val dialogBinding = primary as BufferDialogBinding
                dialogBinding.slider.addOnChangeListener(SliderChangeListener(0, this))
                val keyListener = SliderKeyListener(0, this)
                dialogBinding.slider.setOnKeyListener(keyListener)
            }
            else -> {}
        }
    }

    fun getColor(id: Int): ColorStateList? {
        // An attribute that references a resource is loaded through the context, and the helper's
        // result is returned if it is not null. Otherwise, and for inline values whose resource id
        // reads as 0, the TypedArray's own ColorStateList is returned.
        if ((secondary as TypedArray).hasValue(id)) {
            val v = (secondary as TypedArray).getResourceId(id, 0)
            if (v != 0) {
                val ctx = primary as Context
                val colorList = com.bumptech.glide.Util.getColorStateList(ctx, v)
                if (colorList != null) return colorList
            }
        }
        return (secondary as TypedArray).getColorStateList(id)
    }

    fun getDimensionOffset(id: Int, default: Int): Int {
        // TypedArray truncates this pixel offset, while getDimensionPixelSize below rounds and
        // keeps any nonzero size at least one pixel.
        return (secondary as TypedArray).getDimensionPixelOffset(id, default)
    }

    fun getDimensionSize(id: Int, default: Int): Int {
        return (secondary as TypedArray).getDimensionPixelSize(id, default)
    }

    fun getDrawable(id: Int): Drawable? {
        // Same lookup as getColor, except that once a nonzero resource id is found, the helper's
        // result is returned even when it is null, with no fallback to the array.
        if ((secondary as TypedArray).hasValue(id)) {
            val v = (secondary as TypedArray).getResourceId(id, 0)
            if (v != 0) return com.bumptech.glide.AppCompatResources.getDrawable(primary as Context, v)
        }
        return (secondary as TypedArray).getDrawable(id)
    }

    /**
     * Unlike getDrawable, there is no fallback to the array: a missing attribute or one that is
     * not a resource reference gives null. The lookup is synchronized on the DrawableManager
     * instance returned by get().
     */
    fun getCachedDrawable(id: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(id)) {
            val v = (secondary as TypedArray).getResourceId(id, 0)
            if (v != 0) {
                val drawableManager = DrawableManager.get()
                val ctx = primary as Context
                synchronized(drawableManager) {
                    return drawableManager.delegate.getDrawable(ctx, v, true)
                }
            }
        }
        return null
    }

    fun getTypeface(id: Int, style: Int, fontCallback: FontCallback?): Typeface? {
        // Only resource references can be loaded, so an id of 0 returns null at once. The
        // TypedValue is created on the first call and then reused from extra on later calls. A
        // restricted context also yields null.
        val value = (secondary as TypedArray).getResourceId(id, 0)
        if (value == 0) return null
        if (extra == null) extra = TypedValue()
        val ctx = primary as Context
        val tv = extra as TypedValue
        FontLoader.typedValueCache
        return if (ctx.isRestricted) null
        else FontLoader.loadFont(ctx, value, tv, style, fontCallback, true, false)
    }

    /**
     * Returns null when the provider is disabled. Any exception, for example a SecurityException
     * when location permission is missing, is logged at debug level and also gives null.
     */
    fun getLastKnownLocation(provider: String): Location? {
        try {
            if ((secondary as LocationManager).isProviderEnabled(provider)) {
                return (secondary as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    fun getBoolean(id: Int, default: Boolean): Boolean = (secondary as TypedArray).getBoolean(id, default)
    fun getInt(id: Int, default: Int): Int = (secondary as TypedArray).getInt(id, default)
    fun getResourceId(id: Int, default: Int): Int = (secondary as TypedArray).getResourceId(id, default)
    fun getTypedString(id: Int): String? = (secondary as TypedArray).getString(id)
    fun getTypedText(id: Int): CharSequence? = (secondary as TypedArray).getText(id)
    fun hasTypedValue(id: Int): Boolean = (secondary as TypedArray).hasValue(id)
    /**
     * After this call the underlying array is released, so the TypedArray getters on this holder
     * must not be used again.
     */
    fun recycleArray() = (secondary as TypedArray).recycle()

    // ──────────────────────────────────────
    // ViewModel lookup
    // ──────────────────────────────────────

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        // Local and anonymous classes have no canonical name and are rejected. Every other class
        // is stored under a default key made of a fixed prefix and the canonical name, so for a
        // class a.b.Model the key ends in ":a.b.Model".
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getViewModelWithKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    fun <T : ViewModel> getViewModelWithKey(modelClass: Class<T>, key: String): T {
        val store = primary as ViewModelStore
        val existing = store.map[key]
        // isInstance is false for null, so a missing key falls through to creation, and so does a
        // stored model of another class.
        if (modelClass.isInstance(existing)) {
            val factory = secondary as ViewModelFactory
            val requeryFactory: SavedStateViewModelFactory? = if (factory is SavedStateViewModelFactory) factory else null
            if (requeryFactory != null) {
                val lifecycle = requeryFactory.lifecycle
                if (lifecycle != null) {
                    // A cached model is reconnected to the saved-state registry when the factory
                    // is a SavedStateViewModelFactory that has a lifecycle. The registry is
                    // asserted non-null here.
                    Lifecycle.attachSavedStateHandleController(existing!!, requeryFactory.savedStateRegistry!!, lifecycle)
                }
            }
            return existing as T
        }
        // The defaults are copied into a new MutableExtras, so adding the key does not change the
        // shared default extras.
        val extras = MutableExtras(extra as ExtrasBase)
        extras.map.put(CreationExtrasKey.VIEW_MODEL_KEY, key)
        // A factory class that does not implement the two-argument create raises
        // AbstractMethodError when it is called, and is then asked through the one-argument form
        // instead.
        val viewModel: T = try {
            (secondary as ViewModelFactory).create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            (secondary as ViewModelFactory).create(modelClass)
        }
        // An instance already stored under this key, but of another class, is replaced, and clear() is
        // called on it.
        val previous = store.map.put(key, viewModel)
        previous?.clear()
        return viewModel
    }

    // ──────────────────────────────────────
    // Fragment / Activity methods
    // ──────────────────────────────────────

    fun setupViews() {
        // Wires up the dialog views for each kind. Kind 27 gets an option grid, kind 28 gets its
        // slider preset, and every other kind is treated as the kind-29 button dialog.
        when (kind) {
            27 -> {
                val div = primary as android.support.v4.media.OptionDialogBinding
                (div.list as RecyclerView).itemAnimator = null
                (div.list as RecyclerView).setHasFixedSize(false)
                (div.list as RecyclerView).addItemDecoration(GridSpacingDecoration(6, 8))
                (div.list as RecyclerView).adapter = OptionAdapter(this).also { this.extra = it }
            }
            // The stored buffer preference is clamped to 1..15 before it becomes the slider value.
            // For example, the default of 0 shows as 1 and a stored 20 shows as 15.
            28 -> {
                (primary as BufferDialogBinding).slider.setValue(
                    Math.min(Math.max(com.github.catvod.utils.Prefs.getInt("exo_buffer", 0), 1), 15).toFloat())
            }
            else -> {
                (primary as MenuDialogBinding).recycler.adapter = (secondary as ButtonAdapter)
                (primary as MenuDialogBinding).recycler.setHasFixedSize(true)
                (primary as MenuDialogBinding).recycler.itemAnimator = null
                (primary as MenuDialogBinding).recycler.addItemDecoration(GridSpacingDecoration(1, 16))
                (extra as AlertPopup).context
                (primary as MenuDialogBinding).recycler.layoutManager = GridLayoutManager(1)
                (primary as MenuDialogBinding).recycler.post(androidx.activity.TaskRunnable(23, this))
                // The dialog is shown only when the adapter has buttons. Its width is 40 percent
                // of the screen, so 1920 pixels give 768, and the background dim is turned off.
                if ((secondary as ButtonAdapter).items.size != 0) {
                    val layoutParams = (extra as AlertPopup).getWindow().getAttributes()
                    layoutParams.width = (ResUtil.getDisplayMetrics().widthPixels * 0.4f).toInt()
                    (extra as AlertPopup).getWindow().setAttributes(layoutParams)
                    (extra as AlertPopup).getWindow().setDimAmount(0.0f)
                    (extra as AlertPopup).show()
                }
            }
        }
    }

    fun showAndSetup() {
        // Kind 28 clears the window background and shows its dialog before wiring the views and
        // listeners. Other kinds only run the setup, which shows the kind-29 dialog itself when it
        // has buttons.
        when (kind) {
            28 -> {
                (extra as AlertPopup).getWindow().setBackgroundDrawableResource(android.R.color.transparent)
                (extra as AlertPopup).show()
                setupViews()
                setupDialogListeners()
            }
            else -> {
                setupViews()
                setupDialogListeners()
            }
        }
    }

    fun linearRoot(): LinearLayout {
        // Requires primary to be a LinearLayout. getRoot uses this for kinds 18 to 20 and 22 to
        // 24.
        return primary as LinearLayout
    }

    /**
     * The minimum width and height are zeroed while the new size is set, then restored, with
     * negative saved values written back as 0; for example, a saved minWidth of -5 becomes 0. The
     * container in extra is laid out afterwards.
     */
    fun restoreSize(container: LayoutContainer, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        (extra as LayoutContainer).layout()
    }

    // ──────────────────────────────────────
    // Image decoding
    // ──────────────────────────────────────

    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        // Every branch rewinds its source before decoding, so the bytes already read by
        // decodeImageType do not shift the start. Kind 11 wraps the rewound ByteBuffer, kind 12
        // resets the buffered stream, and the default branch rewinds the file descriptor.
        return when (kind) {
            11 -> BufferInputStream(BufferUtil.rewind(primary as ByteBuffer)).let { stream ->
                BitmapFactory.decodeStream(stream, null, options)
            }
            12 -> {
                val raw = (primary as DataRewinder).bufferedStream as RewindableStream
                raw.reset()
                BitmapFactory.decodeStream(raw, null, options)
            }
            else -> BitmapFactory.decodeFileDescriptor((extra as DataRewinder).rewindAndGet().fileDescriptor, null, options)
        }
    }

    @Throws(IOException::class)
    fun decodeImageType(): ImageType {
        // Kind 11 falls back to UNKNOWN when rewinding the buffer yields null. Kind 12 resets the
        // stream before parsing, and the default branch reads through the descriptor rewinder with
        // the ArrayStore.
        return when (kind) {
            11 -> {
                BufferUtil.rewind(primary as ByteBuffer)?.let { buffer ->
                    HeaderParsers.getType((secondary as List<*>), androidx.emoji2.text.ByteBufferReader(buffer))
                } ?: ImageType.UNKNOWN
            }
            12 -> {
                val raw = (primary as DataRewinder).bufferedStream as RewindableStream
                raw.reset()
                HeaderParsers.getTypeFromStream((secondary as ArrayStore), raw, (extra as List<*>))
            }
            else -> HeaderParsers.getType((secondary as List<*>),
                DescriptorTypeReader((extra as DataRewinder), (primary as ArrayStore)))
        }
    }

    // ──────────────────────────────────────
    // Media session
    // ──────────────────────────────────────

    fun setCallback(callback: MediaSessionCallback, handler: Handler?) {
        // Requires a session kind whose primary is a MediaSessionImpl. A null handler becomes new
        // Handler(), which is bound to the calling thread's looper.
        val inner = primary as MediaSessionImpl
        inner.setCallback(callback, handler ?: Handler())
    }

    /**
     * Kinds 18, 19, 20, 22, 23 and 24 return the LinearLayout, kind 21 returns the left-right
     * layout, and every other kind, such as 26 from inflateVod, returns the FrameLayout in
     * primary.
     */
    override fun getRoot(): View = when (kind) {
        18, 19, 20, 22, 23, 24 -> linearRoot()
        21 -> primary as CustomLeftRightLayout
        else -> primary as FrameLayout
    }

    // ──────────────────────────────────────
    // ContentInfo interfaces
    // ──────────────────────────────────────

    override fun getContentUri(): Uri = primary as Uri
    /**
     * The content info is read straight from the slots: the content URI from primary, the
     * description from secondary and a nullable link URI from extra. unwrap has no wrapped
     * platform object to return.
     */
    override fun getDescription(): ClipDescription = secondary as ClipDescription
    override fun getLinkUri(): Uri? = extra as Uri?
    override fun requestPermission() {}
    override fun unwrap(): Any? = null

    // ──────────────────────────────────────
    // Pool methods
    // ──────────────────────────────────────

    override fun acquire(): Any? {
        // Takes an object from the pool in extra, falls back to the factory in primary when the
        // pool is empty, and logs each new creation when verbose logging is enabled.
        var result = (extra as ReleasePool).acquire()
        if (result == null) {
            result = (primary as ObjectFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + result.javaClass.toString())
            }
        }
        // Acquired objects are marked as not recycled, which reverses the mark that release sets.
        if (result is Recyclable) {
            result.getVerifier().recycled = false
        }
        return result
    }

    /**
     * Marks the object as recycled before handing it back to the pool in extra, and returns the
     * pool's answer. Unless the TypedReset in secondary has kind 23, the resource must be a
     * MutableList, and it is emptied first.
     */
    override fun release(resource: Any?): Boolean {
        if (resource is Recyclable) {
            resource.getVerifier().recycled = true
        }
        when ((secondary as TypedReset).kind) {
            23 -> {}
            else -> {
                (resource as MutableList<*>).clear()
            }
        }
        return (extra as ReleasePool).release(resource)
    }

    // ──────────────────────────────────────
    // ReleaseChecks methods
    // ──────────────────────────────────────

    override fun transcode(resource: ResourceHandle<*>, options: LoadOptions): ResourceHandle<*>? {
        // A BitmapDrawable's bitmap is wrapped with the BitmapStore and passed to the converter in
        // secondary. An AnimatedDrawable resource goes as it is to the converter in extra, and any
        // other drawable, including null, gives null.
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            return (secondary as TypeConverter).transcode(
                BitmapHolder.obtain(drawable.bitmap, (primary as BitmapStore)), options
            )
        }
        if (drawable is AnimatedDrawable) {
            return (extra as TypeConverter).transcode(resource, options)
        }
        return null
    }
}
