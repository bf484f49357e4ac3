/*
 * Declares an abstract Lifecycle with observer add and remove, and gathers in its companion static
 * helpers that Java callers use: Glide image loading with header-carrying URLs and letter-avatar
 * fallbacks, the Glide component registry, hashing and hex conversion, placeholder expansion from
 * stored preferences, device identification, RecyclerView scrollbar arithmetic, motion-easing
 * parsing and saved-state plumbing for view models. Image loads pass URLs through normalizeScheme
 * and parseUrlWithHeaders before Glide receives them. getDeviceUuid chains the MAC, CPU-serial and
 * board helpers and stores its result in Prefs, so hardware is read only while no value is stored.
 * createSavedStateHandle keeps handles in the view model from getSavedStateHandlesVM, and
 * attachSavedStateHandleController hands its follow-up work to tryAddRecreator.
 */
package androidx.lifecycle

import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import android.media.MediaDrm
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.text.format.Formatter
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.ImageView

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerViewState
import androidx.recyclerview.widget.LayoutManager

import com.android.aiptv.R
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.fongmi.android.tv.App
import com.fongmi.android.tv.bean.Style
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.JsonObject

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.URL
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

/**
 * Subclasses supply observer registration. tryAddRecreator casts the Lifecycle it gets to
 * LifecycleRegistry, so any instance passed there must be that subclass or the cast throws
 * ClassCastException.
 */
abstract class Lifecycle {

    abstract fun addObserver(observer: LifecycleEventObserver)
    /**
     * LegacyTryToAddRecreator calls this on itself at ON_START, so an implementation must allow
     * removal from inside an onStateChanged callback.
     */
    abstract fun removeObserver(observer: LifecycleEventObserver)

    companion object {

        @JvmStatic
        fun createLetterAvatar(name: String, rounded: Boolean): b6.LetterAvatarDrawable {
            // The same name always gives the same hash, so a title always gets the same text and
            // background colours. Both colours are picked as hash modulo the palette size, for
            // example hash 13 with five colours gives index 3.
            val hash = Math.abs(name.hashCode())

            // These are starting values. Text, colour, shape, border thickness and text colour are
            // all replaced below before the drawable is built, so only font and fontSize keep
            // these settings.
            val config = b6.AvatarConfig()
            config.text = ""
            config.color = -7829368
            config.borderThickness = 0
            config.textColor = -1
            config.shape = RectShape()
            config.font = b6.AvatarConfig.FONT.getTypeface() as Typeface
            config.fontSize = -1

            // The border is 2 dp, converted to pixels for the current screen by ResUtil.dp2px.
            val borderSize = util.ResUtil.dp2px(2)
            val textColors = b4.AvatarColors.TEXT
            val textColor = textColors[hash % textColors.size] as Int
            config.borderThickness = borderSize
            config.textColor = textColor

            // The rounded branch sets a corner radius of 8 dp. The oval branch below never sets
            // radius, so there it keeps whatever AvatarConfig starts with.
            if (rounded) {
                val colors = b4.AvatarColors.BACKGROUND
                val bgColor = colors[hash % colors.size] as Int
                val cornerRadius = util.ResUtil.dp2px(8).toFloat()
                config.radius = cornerRadius
                // RoundRectShape takes eight outer radii, an x and a y value for each of the four
                // corners, so all corners get the same 8 dp curve.
                val radii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                config.shape = RoundRectShape(radii, b6.AvatarConfig.inset, null)
                config.color = bgColor
                config.text = name
                return b6.LetterAvatarDrawable(config)
            }
            // When rounded is false, the avatar is an oval filled with the background colour
            // picked from the same hash.
            val colors = b4.AvatarColors.BACKGROUND
            val bgColor = colors[hash % colors.size] as Int
            config.shape = OvalShape()
            config.color = bgColor
            config.text = name
            return b6.LetterAvatarDrawable(config)
        }

        // Turns a URL string into a load model for Glide. It returns the normalized string for
        // data: URIs, a GlideUrl carrying any headers written into the URL, or null when nothing
        // is left of the URL after the markers are cut off.
        @JvmStatic
        fun parseUrlWithHeaders(url: String?): Any? {
            // A null url reaches the else branch of normalizeScheme, comes back as null, and then
            // makes the !! throw NullPointerException.
            val normalizedUrl = normalizeScheme(url)!!
            // data: URIs go back as plain strings, with no header parsing and no GlideUrl
            // wrapping.
            if (normalizedUrl.startsWith("data:")) return normalizedUrl

            val headersBuilder = q2.LazyHeadersBuilder()
            var headerString: String? = null
            var cleanUrl = normalizedUrl

            if (normalizedUrl.contains("@Headers=")) {
                headerString = normalizedUrl.split("@Headers=")[1].split("@")[0]
                val headerMap = json.JsonUtil.toMap(json.JsonUtil.parse(headerString)) as Map<*, *>
                for ((key, value) in headerMap) {
                    // The three common header names are matched without regard to case and
                    // rewritten in their usual spelling. Any other key is used exactly as written.
                    val headerKey = when {
                        "User-Agent".equals(key as String?, ignoreCase = true) -> "User-Agent"
                        "Referer".equals(key as String?, ignoreCase = true) -> "Referer"
                        "Cookie".equals(key as String?, ignoreCase = true) -> "Cookie"
                        else -> key as String?
                    }
                    headersBuilder.addHeader(headerKey, value as String?)
                }
            }
            // The Cookie, Referer and User-Agent markers each add one header, taking the text up
            // to the next "@". They run after the @Headers entries, so a header can be added twice
            // when both forms are present.
            if (normalizedUrl.contains("@Cookie=")) {
                headerString = normalizedUrl.split("@Cookie=")[1].split("@")[0]
                headersBuilder.addHeader("Cookie", headerString)
            }
            if (normalizedUrl.contains("@Referer=")) {
                headerString = normalizedUrl.split("@Referer=")[1].split("@")[0]
                headersBuilder.addHeader("Referer", headerString)
            }
            if (normalizedUrl.contains("@User-Agent=")) {
                headerString = normalizedUrl.split("@User-Agent=")[1].split("@")[0]
                headersBuilder.addHeader("User-Agent", headerString)
            }

            if (headerString != null) {
                cleanUrl = normalizedUrl.split("@")[0]
            }

            // When the URL is empty after cutting, the result is null. Otherwise the builder's
            // headers go into a LazyHeaders object, and copyOnModify is set on the builder first.
            return if (!TextUtils.isEmpty(cleanUrl)) {
                headersBuilder.copyOnModify = true
                val headers = q2.LazyHeaders(headersBuilder.headers)
                q2.GlideUrl(cleanUrl, headers)
            } else {
                null
            }
        }

        // Builds a Glide Registry in a fixed order: image header parsers, then decoders, encoders
        // and model loaders grouped by source type, then transcoders. After that, one loader
        // replacement runs per manifest module, and the app module runs last. Entries added with
        // append are tried after earlier entries for the same types, so the order of the lines
        // below decides which component Glide tries first.
        @JvmStatic
        fun createGlideComponent(
            builder: com.bumptech.glide.RequestBuilder,
            manifestModules: List<OkHttpGlideModule>,
            appGlideModule: x2.AppGlideModule?
        ): com.bumptech.glide.Registry {
            val bitmapPool = builder.bitmapPool
            val glideContext = builder.glideContext
            val context = glideContext.applicationContext
            val experiments = glideContext.experiments
            val registry = com.bumptech.glide.Registry()

            val headerParser = t2.DefaultImageHeaderParser()
            val parserHolder = registry.imageHeaderParserRegistry
            // The parser list is changed only while holding the lock on its holder object.
            synchronized(parserHolder) {
                parserHolder.parsers.add(headerParser)
            }
            // The Exif header parser is added only on API 27 and above.
            if (Build.VERSION.SDK_INT >= 27) {
                registry.register(t2.ExifImageHeaderParser())
            }

            val resources = context.resources
            val imageHeaderParsers = registry.getImageHeaderParsers()
            val arrayPool = builder.arrayPool
            // The animation decoder shares the registry's header parsers, the bitmap pool and the
            // array pool. The stream animation decoder below passes its work to this decoder.
            val animationByteBufferDecoder = v2.ByteBufferAnimationDecoder(context, imageHeaderParsers, bitmapPool, arrayPool)
            val parcelFileBitmapDecoder = t2.VideoDecoder(bitmapPool, o2.FrameCodecs(12))
            val resourceBitmapDecoder = t2.Downsampler(
                registry.getImageHeaderParsers(), resources.displayMetrics, bitmapPool, arrayPool
            )

            val byteBufferBitmapDecoder: k2.ResourceDecoder
            val streamBitmapDecoder: k2.ResourceDecoder
            // On API 28 and above, when the experiments map has an entry keyed by the Glide Util
            // class, bitmaps are decoded with ImageDecoderBitmapDecoder. Otherwise both the
            // ByteBuffer and InputStream paths go through the shared Downsampler.
            if (Build.VERSION.SDK_INT >= 28 && experiments.enabled.containsKey(com.bumptech.glide.Util::class.java)) {
                streamBitmapDecoder = t2.ImageDecoderBitmapDecoder(1)
                byteBufferBitmapDecoder = t2.ImageDecoderBitmapDecoder(0)
            } else {
                byteBufferBitmapDecoder = t2.DownsampleDecoder(resourceBitmapDecoder, 0)
                streamBitmapDecoder = t2.BitmapDecoder(resourceBitmapDecoder, arrayPool, 2)
            }

            // On API 28 and above, animated-image decoders for InputStream and ByteBuffer to
            // Drawable are registered before all other decoders, in the "Animation" bucket.
            if (Build.VERSION.SDK_INT >= 28) {
                registry.append(u2.AnimatedImageDecoder(t8.AnimatedImageCodec(imageHeaderParsers, arrayPool, 25), 1), InputStream::class.java, Drawable::class.java, "Animation")
                registry.append(u2.AnimatedImageDecoder(t8.AnimatedImageCodec(imageHeaderParsers, arrayPool, 25), 0), ByteBuffer::class.java, Drawable::class.java, "Animation")
            }

            val resourceLoaderUriDecoder = u2.ResourceDrawableDecoder(context)
            val bitmapEncoder = t2.BitmapEncoder(arrayPool)
            val bitmapBytesTranscoder = g0.BitmapBytesTranscoder(2, 0)
            val animationBytesTranscoder = o2.FrameCodecs(15)
            val contentResolver = context.contentResolver
            registry.append(ByteBuffer::class.java, o2.FrameCodecs(4))
            registry.append(InputStream::class.java, app.media.TypedDelegate(10, arrayPool))
            registry.append(byteBufferBitmapDecoder, ByteBuffer::class.java, Bitmap::class.java, "Bitmap")
            registry.append(streamBitmapDecoder, InputStream::class.java, Bitmap::class.java, "Bitmap")

            // When Build.FINGERPRINT is "robolectric", which is the value under the Robolectric
            // test environment, the ParcelFileDescriptor downsampling decoder is left out.
            if (!"robolectric".equals(Build.FINGERPRINT)) {
                registry.append(t2.DownsampleDecoder(resourceBitmapDecoder, 1), ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
            }
            // AssetFileDescriptor and ParcelFileDescriptor sources can also be decoded as video
            // frames. For ParcelFileDescriptor, the downsampling decoder above is registered
            // first, so it is tried first.
            registry.append(t2.VideoDecoder(bitmapPool, o2.FrameCodecs()), AssetFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
            registry.append(parcelFileBitmapDecoder, ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
            // A Bitmap model goes through unchanged, so an already-decoded Bitmap can be loaded
            // like any other source.
            registry.append(Bitmap::class.java, Bitmap::class.java, q2.UnitLoaderFactory.FACTORY)
            registry.append(t2.UnitDecoder(0), Bitmap::class.java, Bitmap::class.java, "Bitmap")
            // Registers the encoder Glide uses to write decoded Bitmap results.
            registry.register(Bitmap::class.java, bitmapEncoder)
            // Each BitmapDrawable decoder wraps the matching Bitmap decoder with the app
            // resources. Each source type therefore decodes the same way whether a Bitmap or a
            // BitmapDrawable is requested.
            registry.append(t2.BitmapDecoder(resources, byteBufferBitmapDecoder), ByteBuffer::class.java, BitmapDrawable::class.java, "BitmapDrawable")
            registry.append(t2.BitmapDecoder(resources, streamBitmapDecoder), InputStream::class.java, BitmapDrawable::class.java, "BitmapDrawable")
            registry.append(t2.BitmapDecoder(resources, parcelFileBitmapDecoder), ParcelFileDescriptor::class.java, BitmapDrawable::class.java, "BitmapDrawable")
            registry.register(BitmapDrawable::class.java, t8.AnimatedImageCodec(bitmapPool, bitmapEncoder, 23))

            // InputStream and ByteBuffer sources can decode to app.gif.AnimatedDrawable. The
            // stream decoder passes its work to the ByteBuffer decoder built earlier.
            registry.append(v2.StreamAnimationDecoder(imageHeaderParsers, animationByteBufferDecoder, arrayPool), InputStream::class.java, app.gif.AnimatedDrawable::class.java, "Animation")
            registry.append(animationByteBufferDecoder, ByteBuffer::class.java, app.gif.AnimatedDrawable::class.java, "Animation")
            registry.register(app.gif.AnimatedDrawable::class.java, o2.FrameCodecs(14))
            // A GifDecoder model goes through unchanged, and its frames can then be decoded to
            // Bitmap.
            registry.append(i2.GifDecoder::class.java, i2.GifDecoder::class.java, q2.UnitLoaderFactory.FACTORY)
            registry.append(t2.GifFrameBitmapDecoder(bitmapPool), i2.GifDecoder::class.java, Bitmap::class.java, "Bitmap")
            // Uri sources can decode to a Drawable through ResourceDrawableDecoder, and to a
            // Bitmap through a decoder built on top of it.
            registry.append(resourceLoaderUriDecoder, Uri::class.java, Drawable::class.java, "legacy_append")
            registry.append(t2.BitmapDecoder(resourceLoaderUriDecoder, bitmapPool, 1), Uri::class.java, Bitmap::class.java, "legacy_append")

            // File models can be loaded as ByteBuffer, InputStream, ParcelFileDescriptor, or as
            // the File itself. The rewinder factories let decoders reread their input from the
            // start.
            registry.register(com.bumptech.glide.load.data.RewinderFactory(2))
            registry.append(File::class.java, ByteBuffer::class.java, q2.SourceLoaderFactory(2))
            registry.append(File::class.java, InputStream::class.java, q2.FileLoaderFactory(1))
            registry.append(t2.UnitDecoder(2), File::class.java, File::class.java, "legacy_append")
            registry.append(File::class.java, ParcelFileDescriptor::class.java, q2.FileLoaderFactory(0))
            registry.append(File::class.java, File::class.java, q2.UnitLoaderFactory.FACTORY)
            registry.register(com.bumptech.glide.load.data.InputStreamRewinderFactory(arrayPool))

            if (!"robolectric".equals(Build.FINGERPRINT)) {
                registry.register(com.bumptech.glide.load.data.RewinderFactory(1))
            }

            // Resource ids are registered for both the primitive and the boxed Int class, because
            // the model class Glide receives can be either one.
            val intFactory = q2.ContextLoaderFactory(context, 2)
            val assetFileDescriptorFactory = q2.ContextLoaderFactory(context, 0)
            val drawableFactory = q2.ContextLoaderFactory(context, 1)
            registry.append(Int::class.javaPrimitiveType!!, InputStream::class.java, intFactory)
            registry.append(Int::class.javaObjectType, InputStream::class.java, intFactory)
            registry.append(Int::class.javaPrimitiveType!!, AssetFileDescriptor::class.java, assetFileDescriptorFactory)
            registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, assetFileDescriptorFactory)
            registry.append(Int::class.javaPrimitiveType!!, Drawable::class.java, drawableFactory)
            registry.append(Int::class.javaObjectType, Drawable::class.java, drawableFactory)
            registry.append(Uri::class.java, InputStream::class.java, q2.ContextLoaderFactory(context, 5))
            registry.append(Uri::class.java, AssetFileDescriptor::class.java, q2.ContextLoaderFactory(context, 4))

            // A second set of Int loaders reads from the app resources, going to a Uri, an
            // AssetFileDescriptor or an InputStream. They are appended after the context loaders
            // above, so those are tried first.
            val resourceUriLoader = q2.ResourceLoaderFactory(2, resources)
            val resourceFileDescriptorLoader = q2.ResourceLoaderFactory(0, resources)
            val resourceStreamLoader = q2.ResourceLoaderFactory(1, resources)
            registry.append(Int::class.javaObjectType, Uri::class.java, resourceUriLoader)
            registry.append(Int::class.javaPrimitiveType!!, Uri::class.java, resourceUriLoader)
            registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceFileDescriptorLoader)
            registry.append(Int::class.javaPrimitiveType!!, AssetFileDescriptor::class.java, resourceFileDescriptorLoader)
            registry.append(Int::class.javaObjectType, InputStream::class.java, resourceStreamLoader)
            registry.append(Int::class.javaPrimitiveType!!, InputStream::class.java, resourceStreamLoader)
            // String and Uri models have several InputStream and descriptor loaders, including
            // asset-backed ones. They are tried in the order they are appended here.
            registry.append(String::class.java, InputStream::class.java, q2.StreamLoaderFactory(0))
            registry.append(Uri::class.java, InputStream::class.java, q2.StreamLoaderFactory(0))
            registry.append(String::class.java, InputStream::class.java, q2.SourceLoaderFactory(5))
            registry.append(String::class.java, ParcelFileDescriptor::class.java, q2.SourceLoaderFactory(4))
            registry.append(String::class.java, AssetFileDescriptor::class.java, q2.SourceLoaderFactory(3))
            registry.append(Uri::class.java, InputStream::class.java, q2.AssetLoaderFactory(context.assets, 1))
            registry.append(Uri::class.java, AssetFileDescriptor::class.java, q2.AssetLoaderFactory(context.assets, 0))
            registry.append(Uri::class.java, InputStream::class.java, q2.ContextLoaderFactory(context, 6))
            registry.append(Uri::class.java, InputStream::class.java, q2.ContextLoaderFactory(context, 7))

            // MediaStore loaders for Uri are added only on API 29 and above, and only after the
            // asset and context loaders.
            if (Build.VERSION.SDK_INT >= 29) {
                registry.append(Uri::class.java, InputStream::class.java, r2.MediaStoreLoaderFactory(context, 1))
                registry.append(Uri::class.java, ParcelFileDescriptor::class.java, r2.MediaStoreLoaderFactory(context, 0))
            }

            // Loaders built on the content resolver cover Uri to InputStream, ParcelFileDescriptor
            // and AssetFileDescriptor.
            registry.append(Uri::class.java, InputStream::class.java, q2.UriLoaderFactory(contentResolver, 2))
            registry.append(Uri::class.java, ParcelFileDescriptor::class.java, q2.UriLoaderFactory(contentResolver, 1))
            registry.append(Uri::class.java, AssetFileDescriptor::class.java, q2.UriLoaderFactory(contentResolver, 0))
            registry.append(Uri::class.java, InputStream::class.java, q2.SourceLoaderFactory(6))
            registry.append(URL::class.java, InputStream::class.java, q2.SourceLoaderFactory(7))
            registry.append(Uri::class.java, File::class.java, q2.ContextLoaderFactory(context, 3))
            // GlideUrl models, which parseUrlWithHeaders produces, are loaded as InputStream
            // through this factory until a manifest module replaces the loader below.
            registry.append(q2.GlideUrl::class.java, InputStream::class.java, q2.StreamLoaderFactory(1))
            // Raw byte arrays can be loaded as a ByteBuffer or as an InputStream.
            registry.append(ByteArray::class.java, ByteBuffer::class.java, q2.SourceLoaderFactory(0))
            registry.append(ByteArray::class.java, InputStream::class.java, q2.SourceLoaderFactory(1))
            // Uri and Drawable models go through unchanged, and a Drawable can then be decoded to
            // itself.
            registry.append(Uri::class.java, Uri::class.java, q2.UnitLoaderFactory.FACTORY)
            registry.append(Drawable::class.java, Drawable::class.java, q2.UnitLoaderFactory.FACTORY)
            registry.append(t2.UnitDecoder(1), Drawable::class.java, Drawable::class.java, "legacy_append")
            // Transcoders turn a Bitmap into a BitmapDrawable or bytes, a Drawable into bytes, and
            // an AnimatedDrawable into bytes. The Drawable transcoder is built from the Bitmap and
            // animation byte transcoders.
            registry.register(Bitmap::class.java, BitmapDrawable::class.java, app.media.TypedDelegate(resources))
            registry.register(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
            registry.register(Drawable::class.java, ByteArray::class.java, android.support.v4.media.session.RoleHolder(bitmapPool, bitmapBytesTranscoder, animationBytesTranscoder, 14, 0))
            registry.register(app.gif.AnimatedDrawable::class.java, ByteArray::class.java, animationBytesTranscoder)

            // On API 23 and above, ByteBuffer sources can also be decoded as video frames to a
            // Bitmap or a BitmapDrawable. These are added after all the other ByteBuffer decoders.
            if (Build.VERSION.SDK_INT >= 23) {
                val byteBufferVideoDecoder = t2.VideoDecoder(bitmapPool, o2.FrameCodecs(10))
                registry.append(byteBufferVideoDecoder, ByteBuffer::class.java, Bitmap::class.java, "legacy_append")
                registry.append(t2.BitmapDecoder(resources, byteBufferVideoDecoder), ByteBuffer::class.java, BitmapDrawable::class.java, "legacy_append")
            }

            // registry.replace is called once for each manifest module with a new
            // OkHttpUrlLoaderFactory. The module object is used only for its class name in the
            // error. An empty list leaves the loaders above unchanged, and an AbstractMethodError
            // is turned into an IllegalStateException.
            for (module in manifestModules) {
                try {
                    registry.replace(j2.OkHttpUrlLoaderFactory())
                } catch (e: AbstractMethodError) {
                    throw IllegalStateException(
                        "Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: ${module.javaClass.name}", e
                    )
                }
            }

            // The app module registers after everything else, so it can add to or replace any
            // component set up above.
            appGlideModule?.registerComponents(context, builder, registry)

            return registry
        }

        // Picks one of three paths. A non-empty url loads through Glide. An empty url with a title
        // shows a letter avatar of the title's first character. With neither, the error image is
        // shown. The scale type is set first in every path.
        @JvmStatic
        fun loadStyledImage(title: String, url: String?, imageView: ShapeableImageView, scaleType: ImageView.ScaleType, rounded: Boolean) {
            imageView.scaleType = scaleType
            if (!TextUtils.isEmpty(url)) {
                val parsedUrl = parseUrlWithHeaders(url)
                // The "quality" preference, 2 when unset, gives the size multiplier as quality ×
                // 0.3 + 0.4. For example, 0 gives 0.4, 1 gives 0.7 and 2 gives 1.0.
                val sizeFactor = com.github.catvod.utils.Prefs.getInt("quality", 2) * 0.3f + 0.4f
                // The signature joins the url and the quality value, so changing the quality makes
                // a different cache key and the image is fetched again.
                com.bumptech.glide.RequestBuilder.with(App.instance)
                    .asDrawable()
                    .load(parsedUrl)
                    .H()
                    .N()
                    .m()
                    .sizeMultiplier(sizeFactor)
                    .signature(c3.ObjectKey(url + "_" + com.github.catvod.utils.Prefs.getInt("quality", 2)))
                    .listener(b4.ScaleTypeListener(imageView, scaleType))
                    .into(imageView)
            } else if (title.isNotEmpty()) {
                // substring(0, 1) takes the first UTF-16 char of the title, and the avatar is
                // rounded or oval as the caller asks.
                imageView.setImageDrawable(createLetterAvatar(title.substring(0, 1), rounded))
            } else {
                imageView.setImageResource(R.drawable.ic_img_error)
            }
        }

        // Works like loadStyledImage but always uses CENTER scaling, sets no size multiplier or
        // signature, and always builds a rounded avatar.
        @JvmStatic
        fun loadCenterImage(title: String, url: String?, imageView: ShapeableImageView) {
            val centerScaleType = ImageView.ScaleType.CENTER
            imageView.scaleType = centerScaleType
            if (!TextUtils.isEmpty(url)) {
                val parsedUrl = parseUrlWithHeaders(url)
                com.bumptech.glide.RequestBuilder.with(App.instance)
                    .asDrawable()
                    .load(parsedUrl)
                    .H()
                    .listener(b4.ScaleTypeListener(imageView, centerScaleType))
                    .into(imageView)
            } else if (title.isNotEmpty()) {
                imageView.setImageDrawable(createLetterAvatar(title.substring(0, 1), true))
            } else {
                imageView.setImageResource(R.drawable.ic_img_error)
            }
        }

        // An empty url shows the radio drawable at once. Otherwise Glide loads the parsed url and
        // falls back to the same drawable on error, with a quality-keyed signature as in
        // loadStyledImage.
        @JvmStatic
        fun loadRadioImage(url: String?, radio: u3.ImageViewTarget) {
            if (TextUtils.isEmpty(url)) {
                radio.setDrawable(a0.ContextCompat.getDrawable(App.instance, R.drawable.radio))
            } else {
                val parsedUrl = parseUrlWithHeaders(url)
                val request = com.bumptech.glide.RequestBuilder.with(App.instance)
                    .load(parsedUrl)
                    .error(R.drawable.radio)
                    .N()
                    .m()
                    .signature(c3.ObjectKey(url + "_" + com.github.catvod.utils.Prefs.getInt("quality", 2)))
                request.into(radio, request)
            }
        }

        // Returns the MD5 of the string as 32 lowercase hex characters. An empty input gives ""
        // without hashing, and a missing MD5 algorithm also gives "".
        @JvmStatic
        fun md5(input: String): String {
            return try {
                if (TextUtils.isEmpty(input)) return ""
                val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray())
                // The signum 1 keeps the number positive. toString(16) drops leading zeros, so a
                // digest starting with byte 0x0a prints 31 characters and the loop below adds one
                // "0".
                val bigInt = BigInteger(1, digest)
                val result = StringBuilder(bigInt.toString(16))
                while (result.length < 32) {
                    result.insert(0, "0")
                }
                result.toString().lowercase()
            } catch (e: NoSuchAlgorithmException) {
                ""
            }
        }

        // Streams the file in 4096-byte chunks into the digest and returns lowercase hex. Any
        // exception, such as a missing file, gives "".
        @JvmStatic
        fun md5File(file: File): String {
            return try {
                val digest = MessageDigest.getInstance("MD5")
                val fileInputStream = FileInputStream(file)
                val buffer = ByteArray(4096)
                var bytesRead: Int
                while (fileInputStream.read(buffer).also { bytesRead = it } != -1) {
                    digest.update(buffer, 0, bytesRead)
                }
                fileInputStream.close()

                val sb = StringBuilder()
                for (byte in digest.digest()) {
                    // Adding 0x100 keeps two digits after the first character is dropped. For
                    // example, byte 0x0a becomes 0x10a, then "10a", then "0a". The and 0xff turns
                    // a negative byte into 0 to 255 first.
                    val hex = Integer.toString((byte.toInt() and 0xff) + 0x100, 16).substring(1)
                    sb.append(hex)
                }
                sb.toString()
            } catch (e: Exception) {
                ""
            }
        }

        // Replaces every occurrence of each known token with a value from Prefs, the clock or
        // Build. Tokens are checked in a fixed order, and preferences that are not set give "".
        // Unknown tokens stay as they are.
        @JvmStatic
        fun replacePlaceholders(input: String): String {
            var output = input
            if (output.contains("{uuid}")) {
                output = output.replace("{uuid}", com.github.catvod.utils.Prefs.getString("dev_uuid", ""))
            }
            if (output.contains("{mac}")) {
                // {mac} becomes the hex of the characters of the stored MAC string, not of the
                // address bytes. For example, "00:11" gives "30303a3131".
                output = output.replace("{mac}", bytesToHex(com.github.catvod.utils.Prefs.getString("dev_mac", "").toByteArray()))
            }
            if (output.contains("{eid}")) {
                output = output.replace("{eid}", bytesToHex(com.github.catvod.utils.Prefs.getString("login_id", "").toByteArray()))
            }
            if (output.contains("{epass}")) {
                output = output.replace("{epass}", com.github.catvod.utils.Prefs.getString("login_pass", ""))
            }
            if (output.contains("{ecode}")) {
                // {ecode} becomes the SHA-256 hex of the stored login code. An empty code gives
                // "", because sha256Hex returns "" for empty input.
                output = output.replace("{ecode}", sha256Hex(com.github.catvod.utils.Prefs.getString("login_code", "")))
            }
            if (output.contains("{etoken}")) {
                output = output.replace("{etoken}", com.github.catvod.utils.Prefs.getString("login_token", ""))
            }
            if (output.contains("{time}")) {
                // {time} is the current time in milliseconds, so two calls give different strings.
                output = output.replace("{time}", System.currentTimeMillis().toString())
            }
            if (output.contains("{ver}")) {
                // {ver} is always replaced with the same fixed number written here.
                output = output.replace("{ver}", 20250214.toString())
            }
            if (output.contains("{language}")) {
                output = output.replace("{language}", g1.Platform.defaultLocale().toString())
            }
            if (output.contains("{sdk}")) {
                output = output.replace("{sdk}", Build.VERSION.SDK_INT.toString())
            }
            if (output.contains("{hardware}")) {
                // {hardware} is Build.HARDWARE with spaces removed and lowercased in the English
                // locale, so it does not change with the device language.
                output = output.replace("{hardware}", Build.HARDWARE.replace(" ", "").lowercase(Locale.ENGLISH))
            }
            return output
        }

        // Passes four fields from the config to Prefs.put only when safeString gives a non-empty
        // value, so a missing field leaves the earlier value in place. login_code is passed even
        // when empty.
        @JvmStatic
        fun saveLoginConfig(config: JsonObject) {
            val loginUrl = json.JsonUtil.safeString(config, "login_url")
            if ("" != loginUrl) {
                com.github.catvod.utils.Prefs.put(loginUrl, "login_url")
            }
            val qrCodeUrl = json.JsonUtil.safeString(config, "qcode_url")
            if ("" != qrCodeUrl) {
                com.github.catvod.utils.Prefs.put(qrCodeUrl, "qcode_url")
            }
            val evodUrl = json.JsonUtil.safeString(config, "evod_url")
            if ("" != evodUrl) {
                com.github.catvod.utils.Prefs.put(evodUrl, "evod_url")
            }
            val vipTitle = json.JsonUtil.safeString(config, "vip_title")
            if ("" != vipTitle) {
                com.github.catvod.utils.Prefs.put(vipTitle, "vip_title")
            }
            com.github.catvod.utils.Prefs.put(json.JsonUtil.safeString(config, "login_code"), "login_code")
        }

        // Writes two lowercase hex digits for each byte. The and 0xFF maps negative bytes to 0 to
        // 255, and a single digit gets a leading zero. For example, -1 gives "ff" and 10 gives
        // "0a". An empty array gives "".
        @JvmStatic
        fun bytesToHex(data: ByteArray): String {
            val sb = StringBuilder()
            for (byte in data) {
                val hex = Integer.toHexString(byte.toInt() and 0xFF)
                if (hex.length == 1) sb.append('0')
                sb.append(hex)
            }
            return sb.toString()
        }

        // Returns 64 hex characters for any non-empty string, and "" for an empty one. The string
        // is encoded with the platform default charset before hashing.
        @JvmStatic
        fun sha256Hex(data: String): String {
            if (data.isEmpty()) return ""
            return try {
                val digest = MessageDigest.getInstance("SHA-256")
                val hash = digest.digest(data.toByteArray())
                bytesToHex(hash)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        // Reads hex.length / 2 pairs, so a trailing odd character is ignored. For example, "abc"
        // gives one byte, 0xab. A pair that is not hex throws NumberFormatException. toByte wraps
        // values above 127, so "ff" becomes -1.
        @JvmStatic
        fun hexToBytes(hex: String): ByteArray {
            val length = hex.length / 2
            val result = ByteArray(length)
            for (i in 0 until length) {
                val index = i * 2
                val hexPair = hex.substring(index, index + 2)
                val byteVal = Integer.valueOf(hexPair, 16)
                result[i] = byteVal.toByte()
            }
            return result
        }

        // NO_WRAP keeps line breaks out of the header value. For example, "user:pw" gives "Basic
        // dXNlcjpwdw==".
        @JvmStatic
        fun basicAuthHeader(authString: String): String {
            val encoded = Base64.encodeToString(authString.toByteArray(), Base64.NO_WRAP)
            return "Basic $encoded"
        }

        // Looks for the android.R.id.content view under the root of the given view. Without it,
        // the root itself is returned, but only when it is a ViewGroup and is not the view passed
        // in. A null view gives null.
        @JvmStatic
        fun findContentRoot(view: View?): ViewGroup? {
            if (view == null) return null
            val rootView = view.rootView
            val contentView = rootView.findViewById<ViewGroup?>(android.R.id.content)
            return if (contentView != null) {
                contentView
            } else {
                if (rootView != view && rootView is ViewGroup) rootView else null
            }
        }

        @JvmStatic
        fun wrapContentRoot(view: View?): app.media.TypedDelegate? {
            val contentRoot = findContentRoot(view)
            // A null content root gives null. Otherwise the root is wrapped in a TypedDelegate.
            return if (contentRoot == null) null else app.media.TypedDelegate(contentRoot, 23)
        }

        // Scales by screen density. For example, 8 dp at density 2.0 gives 16.0 px.
        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Float {
            val density = context.resources.displayMetrics
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), density)
        }

        @JvmStatic
        fun resolveThemeInt(context: Context, resId: Int, defaultValue: Int): Int {
            val typedValue = g1.Platform.resolveAttribute(context, resId)
            // Only an attribute that resolves to a decimal integer returns its data. Hex integers,
            // dimensions, unresolved attributes and other types all give defaultValue.
            if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC) {
                return typedValue.data
            }
            return defaultValue
        }

        @JvmStatic
        fun toPorterDuffMode(id: Int, defaultMode: PorterDuff.Mode): PorterDuff.Mode {
            // Only these six ids map to a mode. Any other id, such as 0, gives defaultMode.
            return when (id) {
                3 -> PorterDuff.Mode.SRC_OVER
                5 -> PorterDuff.Mode.SRC_IN
                9 -> PorterDuff.Mode.SRC_ATOP
                14 -> PorterDuff.Mode.MULTIPLY
                15 -> PorterDuff.Mode.SCREEN
                16 -> PorterDuff.Mode.ADD
                else -> defaultMode
            }
        }

        @JvmStatic
        fun getDefaultFactory(owner: ViewModelStoreOwner): app.extras.ExtrasBase {
            // Despite the name, this returns creation extras. They come from the owner when it
            // implements HasDefaultViewModelProviderFactory, and the shared EmptyExtras instance
            // otherwise.
            return if (owner is HasDefaultViewModelProviderFactory) owner.getDefaultViewModelCreationExtras() else app.extras.EmptyExtras.instance
        }

        // Requires the registry owner, the view model store owner and the view model key in the
        // extras, and throws IllegalArgumentException naming whichever is missing. Default args
        // are optional. Handles are cached per key, so a second call with the same key returns the
        // handle from the first call.
        @JvmStatic
        fun createSavedStateHandle(extras: app.extras.MutableExtras): SavedStateHandle {
            val values = extras.map
            val registryOwner = values[SAVED_STATE_REGISTRY_OWNER_KEY] as q1.SavedStateRegistryOwner?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
            val viewModelStoreOwner = values[VIEW_MODEL_STORE_OWNER_KEY] as ViewModelStoreOwner?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
            val defaultArgs = values[DEFAULT_ARGS_KEY] as Bundle?
            val key = values[CreationExtrasKey.VIEW_MODEL_KEY] as String?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`")

            // The registry must hold a SavedStateHandlesProvider, or IllegalStateException is
            // thrown before any handle is looked up.
            val savedStateProvider = registryOwner.getSavedStateRegistry().getSavedStateProvider() as? SavedStateHandlesProvider
                ?: throw IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")

            val viewModelsVM = getSavedStateHandlesVM(viewModelStoreOwner)
            var handle = viewModelsVM.handles[key] as SavedStateHandle?
            if (handle == null) {
                // The saved bundle for this key is removed after it is read, so each key restores
                // at most once. When nothing is left, restoredState is set to null.
                savedStateProvider.performRestore()
                val restoredState = savedStateProvider.restoredState?.getBundle(key)
                savedStateProvider.restoredState?.remove(key)
                if (savedStateProvider.restoredState?.isEmpty == true) {
                    savedStateProvider.restoredState = null
                }
                // The new handle is built from the restored bundle and the default args, then
                // stored under the key before it is returned.
                handle = b5.SavedStateHandleFactory.createHandle(restoredState, defaultArgs)
                viewModelsVM.handles[key] = handle
            }
            return handle
        }

        // Returns the visible extent for a scrollbar. With measurePixels, it is the pixel span
        // from the start of startChild to the end of endChild, capped at the total space. Without
        // it, it is the inclusive count of positions, for example 3 and 7 give 5. Empty layouts or
        // missing children give 0.
        @JvmStatic
        fun computeItemRange(state: RecyclerViewState, orientationHelper: OrientationHelper, startChild: View?, endChild: View?, layoutManager: LayoutManager, measurePixels: Boolean): Int {
            if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) return 0
            return if (measurePixels) {
                val start = orientationHelper.getDecoratedStart(startChild)
                val end = orientationHelper.getDecoratedEnd(endChild)
                val range = end - start
                Math.min(orientationHelper.getTotalSpace(), range)
            } else {
                val position1 = LayoutManager.getPosition(startChild)
                val position2 = LayoutManager.getPosition(endChild)
                Math.abs(position1 - position2) + 1
            }
        }

        @JvmStatic
        fun computeItemOffset(state: RecyclerViewState, orientationHelper: OrientationHelper, startChild: View?, endChild: View?, layoutManager: LayoutManager, measurePixels: Boolean, reverseLayout: Boolean): Int {
            if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) return 0
            // Positions are ordered with min and max, so the two children can be passed in either
            // order.
            val minPosition = Math.min(LayoutManager.getPosition(startChild), LayoutManager.getPosition(endChild))
            val maxPosition = Math.max(LayoutManager.getPosition(startChild), LayoutManager.getPosition(endChild))
            // minPos is the number of items before the first one shown. In a reversed layout it is
            // counted from the end, for example 20 items with 14 as the highest shown position
            // give 5.
            val minPos = if (reverseLayout) {
                Math.max(0, state.getItemCount() - maxPosition - 1)
            } else {
                Math.max(0, minPosition)
            }
            return if (measurePixels) {
                val t1 = Math.abs(orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)).toFloat()
                val t2 = (Math.abs(LayoutManager.getPosition(startChild) - LayoutManager.getPosition(endChild)) + 1).toFloat()
                // Multiplies the average item size by minPos, then adds how far the start child
                // has moved past the start padding. For example, a 500 px span over 5 items with
                // minPos 3, start padding 0 and start child at -40 gives 300 + 40 = 340.
                Math.round(minPos * (t1 / t2) + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(startChild)))
            } else {
                minPos
            }
        }

        // Estimates the total content length as the average item size times the item count. For
        // example, 500 px over 5 items with 20 items gives 2000. Without measurePixels it is just
        // the item count.
        @JvmStatic
        fun computeItemTotal(state: RecyclerViewState, orientationHelper: OrientationHelper, startChild: View?, endChild: View?, layoutManager: LayoutManager, measurePixels: Boolean): Int {
            if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) return 0
            return if (measurePixels) {
                val t1 = (orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)).toFloat()
                val t2 = (Math.abs(LayoutManager.getPosition(startChild) - LayoutManager.getPosition(endChild)) + 1).toFloat()
                (t1 / t2 * state.getItemCount()).toInt()
            } else {
                state.getItemCount()
            }
        }

        // Returns the last non-zero "Serial" entry of /proc/cpuinfo
        @JvmStatic
        fun readCpuSerial(): String {
            try {
                val reader = BufferedReader(FileReader("/proc/cpuinfo"))
                var serial = ""
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    // The value starts two characters after the first colon and has its spaces
                    // removed. For example, "Serial\t\t: 0000abcd" gives "0000abcd". A value made
                    // only of zeros becomes "", and a later Serial line replaces an earlier one.
                    if (line!!.contains("Serial")) {
                        serial = line!!.substring(line!!.indexOf(":") + 2).replace(" ", "")
                        if (serial.matches("^0+$".toRegex())) {
                            serial = ""
                        }
                    }
                }
                // An IOException, such as a missing file, gives "".
                reader.close()
                return serial
            } catch (e: IOException) {
            }
            return ""
        }

        // Tries four sources in turn and stops at the first that gives a value: the eth0 sysfs
        // file, the first eth interface, the wlan0 sysfs file, then the first wlan interface. If
        // all four give nothing, it returns "00:00:00:00:00:00", and getDeviceUuid compares
        // against that exact string.
        @JvmStatic
        fun readMacAddress(context: Context): String {
            var mac = ""
            try {
                val bufferedReader = BufferedReader(FileReader("/sys/class/net/eth0/address"))
                var tempString: String?
                while (bufferedReader.readLine().also { tempString = it } != null && tempString != "") {
                    mac += tempString
                }
                bufferedReader.close()
            } catch (e: IOException) {
                mac = ""
            }

            if (mac.isEmpty()) {
                var ethMac = ""
                try {
                    val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                    for (intf in interfaces) {
                        val name = intf.name
                        val macBytes = intf.hardwareAddress
                        if (macBytes == null || macBytes.isEmpty()) continue
                        val sb = StringBuilder()
                        for (b in macBytes) {
                            // %02X writes each byte as two unsigned uppercase hex digits. The
                            // trailing colon is removed after the loop, and the text is then
                            // lowercased, for example "ab:cd:ef:01:23:45".
                            sb.append(String.format("%02X:", b))
                        }
                        if (sb.length > 0) {
                            sb.deleteCharAt(sb.length - 1)
                        }
                        val candidate = sb.toString().lowercase(Locale.ENGLISH)
                        // The first ethernet interface decides, valid or not
                        if (name.startsWith("eth")) {
                            // Only six colon-separated hex pairs are accepted. A longer hardware
                            // address fails the match and leaves ethMac empty.
                            if (!TextUtils.isEmpty(candidate) && Pattern.compile("^[a-fA-F0-9]{2}(:[a-fA-F0-9]{2}){5}$").matcher(candidate).find()) {
                                ethMac = candidate
                            }
                            break
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                mac = ethMac
            }

            if (mac.isEmpty()) {
                try {
                    val bufferedReader = BufferedReader(FileReader("/sys/class/net/wlan0/address"))
                    var tempString: String?
                    while (bufferedReader.readLine().also { tempString = it } != null && tempString != "") {
                        mac += tempString
                    }
                    bufferedReader.close()
                } catch (e: IOException) {
                    mac = ""
                }
            }

            if (mac.isEmpty()) {
                var wlanMac = ""
                try {
                    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    // Interfaces are scanned only when the wlan0 sysfs directory exists or Wi-Fi
                    // is enabled. Otherwise this step gives nothing.
                    if (File("/sys/class/net/wlan0").exists() || wifiManager.isWifiEnabled) {
                        val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                        for (intf in interfaces) {
                            val name = intf.name
                            val macBytes = intf.hardwareAddress
                            if (macBytes == null || macBytes.isEmpty()) continue
                            val sb = StringBuilder()
                            for (b in macBytes) {
                                sb.append(String.format("%02X:", b))
                            }
                            if (sb.length > 0) {
                                sb.deleteCharAt(sb.length - 1)
                            }
                            val candidate = sb.toString().lowercase(Locale.ENGLISH)
                            // As with eth above, the first interface whose name starts with wlan
                            // decides, whether or not its address passes the pattern.
                            if (name.startsWith("wlan")) {
                                if (!TextUtils.isEmpty(candidate) && Pattern.compile("^[a-fA-F0-9]{2}(:[a-fA-F0-9]{2}){5}$").matcher(candidate).find()) {
                                    wlanMac = candidate
                                }
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mac = wlanMac
            }

            if (mac.isEmpty()) mac = "00:00:00:00:00:00"
            return mac
        }

        // Returns the Wi-Fi connection address when it is not 0. Otherwise it returns the first
        // non-loopback IPv4 address from any interface. It gives "" when neither exists or when
        // any exception is thrown.
        @JvmStatic
        fun getLocalIpAddress(): String {
            try {
                val wifiManager = app.media.TypedDelegate.getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val ipAddress = wifiManager.connectionInfo.ipAddress
                if (ipAddress != 0) {
                    return Formatter.formatIpAddress(ipAddress)
                }
                val interfaces = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val addresses = interfaces.nextElement().inetAddresses
                    while (addresses.hasMoreElements()) {
                        val address = addresses.nextElement()
                        if (!address.isLoopbackAddress && address is Inet4Address) {
                            return address.hostAddress
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return ""
        }

        // Builds "35" followed by the last digit of the length of each of eight Build strings, 10
        // characters in all. For example, a BOARD of length 12 adds "2". Any exception gives "".
        // The lowercase call does not change digits.
        @JvmStatic
        fun buildBoardHash(): String {
            var result = ""
            try {
                result = "35" +
                        Build.BOARD.length % 10 +
                        Build.CPU_ABI.length % 10 +
                        Build.DEVICE.length % 10 +
                        Build.ID.length % 10 +
                        Build.MANUFACTURER.length % 10 +
                        Build.PRODUCT.length % 10 +
                        Build.TYPE.length % 10 +
                        Build.USER.length % 10
            } catch (e: Exception) {
            }
            return result.lowercase(Locale.ENGLISH)
        }

        // Returns the stored dev_uuid when there is one. Otherwise it derives an id from hardware
        // sources in turn, hashes it with SHA-256 to 64 hex characters and stores it. This means a
        // random UUID from the last fallback stays the same for as long as the preference is kept.
        @JvmStatic
        fun getDeviceUuid(context: Context): String {
            var dev_uuid = com.github.catvod.utils.Prefs.getString("dev_uuid", "")
            if ("" == dev_uuid) {
                var chipId = ""
                try {
                    val reader = BufferedReader(FileReader("/sys/class/sunxi_info/sys_info"))
                    var line: String?
                    while (reader.readLine().also { line = it } != null && line != "") {
                        if (line!!.contains("sunxi_chipid")) {
                            chipId = line!!.substring(line!!.indexOf(":") + 2).replace(" ", "")
                            if (chipId.matches("^0+$".toRegex())) {
                                chipId = ""
                            }
                        }
                    }
                    reader.close()
                } catch (e: IOException) {
                    chipId = ""
                }

                // When no chipid line was found, the whole file up to the first empty line becomes
                // the id instead.
                if (chipId.isEmpty()) {
                    try {
                        val bufferedReader = BufferedReader(FileReader("/sys/class/sunxi_info/sys_info"))
                        var tempString: String?
                        while (bufferedReader.readLine().also { tempString = it } != null && tempString != "") {
                            chipId += tempString
                        }
                        bufferedReader.close()
                    } catch (e: IOException) {
                        chipId = ""
                    }
                }

                // A MAC of all zeros means readMacAddress found none, so it is treated as empty.
                if ("" == chipId) {
                    chipId = readMacAddress(context)
                    if (chipId == "00:00:00:00:00:00") {
                        chipId = ""
                    }
                    if ("" == chipId) {
                        // Hardware names starting with amlogic use the CPU serial. Boards that
                        // Platform.hasBoard() accepts use the board digits followed by the MAC.
                        // All others ask MediaDrm.
                        if (Build.HARDWARE.replace(" ", "").lowercase(Locale.ENGLISH).startsWith("amlogic")) {
                            chipId = readCpuSerial()
                        } else if (g1.Platform.hasBoard()) {
                            // An all-zero MAC is left out, as above, so the fallbacks below decide.
                            chipId = readMacAddress(context).let { if (it == "00:00:00:00:00:00") "" else buildBoardHash() + it }
                        } else {
                            // The two fixed longs form the scheme UUID passed to MediaDrm. Any
                            // failure, including an unsupported scheme, leaves chipId empty.
                            val widevineUuid = UUID(-1301668207276963122L, -6645017420763422227L)
                            try {
                                MediaDrm(widevineUuid).run {
                                    // The device's unique id bytes are formatted like a MAC, in
                                    // lowercase colon-separated pairs. An empty array leaves
                                    // chipId empty.
                                    val deviceId = getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                                    if (deviceId.isNotEmpty()) {
                                        val sb = StringBuilder()
                                        for (byte in deviceId) {
                                            sb.append(String.format("%02X:", byte))
                                        }
                                        if (sb.isNotEmpty()) {
                                            sb.deleteCharAt(sb.length - 1)
                                        }
                                        chipId = sb.toString().lowercase(Locale.ENGLISH)
                                    } else {
                                        chipId = ""
                                    }
                                    release()
                                }
                            } catch (e: Exception) {
                                chipId = ""
                            }
                        }
                    }
                    // This is the last fallback. It uses the CPU serial followed by the board
                    // digits, or else the board digits followed by a non-zero MAC, or else a
                    // random UUID. The serial and the MAC put the board digits on opposite sides.
                    if ("" == chipId) {
                        val cpuSerial = readCpuSerial()
                        if ("" == cpuSerial) {
                            val mac = readMacAddress(context)
                            chipId = if (mac == "00:00:00:00:00:00") {
                                UUID.randomUUID().toString()
                            } else {
                                buildBoardHash() + mac
                            }
                        } else {
                            chipId = cpuSerial + buildBoardHash()
                        }
                    }
                }
                // Every source is hashed the same way, so the stored value is always 64 hex
                // characters, whichever source produced it.
                dev_uuid = sha256Hex(chipId)
                com.github.catvod.utils.Prefs.put(dev_uuid, "dev_uuid")
            }
            return dev_uuid
        }

        // Keeps the file in a "so" folder under the app files directory, named by the last path
        // segment of the URL. It returns the absolute path, or "" when any exception occurs.
        @JvmStatic
        fun downloadSoFile(url: String): String {
            return try {
                val soDirPath = app.media.TypedDelegate.getAppContext().filesDir.toString() + File.separator + "so"
                val soDir = File(soDirPath)
                if (!soDir.exists()) {
                    soDir.mkdirs()
                }
                val fileName = Uri.parse(url).lastPathSegment
                val file = File(soDir, fileName)
                // The resolved path must lie inside the so folder. A name that resolves anywhere
                // else throws IOException, which the catch below turns into "".
                if (!file.canonicalPath.startsWith(soDir.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name: $fileName")
                }
                // Downloads only when the file is shorter than 300 bytes, which includes a missing
                // file, since its length is 0. A file of 300 bytes or more is returned as it is.
                if (file.length() < 300) {
                    com.github.catvod.utils.FileUtil.write(file, network.HttpClient.newCall(url).execute().body()!!.bytes())
                }
                file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        // Landscape styles get one less than the size index. For example, an index of 5 gives 4.
        @JvmStatic
        fun getStyleSize(style: Style): Int {
            val sizeIndex = getSizeIndex()
            return if (style.isLand) sizeIndex - 1 else sizeIndex
        }

        @JvmStatic
        fun getSizeIndex(): Int {
            // Works from the "size" preference, 2 when unset, as its distance from 7. So 2 gives
            // 5, 7 gives 0 and 9 gives 2.
            return Math.abs(com.github.catvod.utils.Prefs.getInt("size", 2) - 7)
        }

        @JvmStatic
        fun toUri(urlString: String): Uri {
            var url = urlString.trim()
            url = url.replace("\\", "")
            return Uri.parse(url)
        }

        @JvmStatic
        fun normalizeScheme(url: String?): String? {
            val scheme = if (url != null) {
                Uri.parse(url).scheme?.lowercase(Locale.getDefault())?.trim() ?: ""
            } else ""

            return when (scheme) {
                "clan" -> normalizeScheme(url?.fixLocalhostUrl())
                "local" -> url?.replace("local://", s3.LocalServer.instance.url("")) ?: ""
                "assets" -> url?.replace("assets://", s3.LocalServer.instance.url("")) ?: ""
                "file" -> url?.replace("file://", s3.LocalServer.instance.url("file/")) ?: ""
                "proxy" -> url?.replace("proxy://", s3.LocalServer.instance.url("proxy?")) ?: ""
                else -> url
            }
        }

        @JvmStatic
        fun String.fixLocalhostUrl(): String {
            var result = this
            if (result.contains("/localhost/")) {
                result = result.replace("/localhost/", "/")
            }
            if (result.startsWith("clan")) {
                result = "file" + result.substring(4)
            }
            return result
        }

        @JvmStatic
        fun String.isFunctionCall(functionCall: String): Boolean {
            // Matches the form name(...). For example, "cubic-bezier(0.2,0,0,1)" matches
            // "cubic-bezier", but "cubic-bezier" without parentheses does not.
            return startsWith("$functionCall(") && endsWith(")")
        }

        // Returns the default interpolator when the theme does not define the attribute. A value
        // of any type other than TYPE_STRING, which is 3, throws. A cubic-bezier(...) or path(...)
        // string is parsed, and any other string is loaded as an interpolator resource by its
        // resource id.
        @JvmStatic
        fun resolveMotionEasing(context: Context, id: Int, default: Interpolator): TimeInterpolator {
            val easingValue = TypedValue()
            if (!context.theme.resolveAttribute(id, easingValue, true)) {
                return default
            }

            if (easingValue.type != 3) {
                throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            }

            val easingValueString = "${easingValue.string}"
            return if (easingValueString.isFunctionCall("cubic-bezier") || easingValueString.isFunctionCall("path")) {
                if (easingValueString.isFunctionCall("cubic-bezier")) {
                    // Takes the text between the parentheses and splits it on commas. For example,
                    // "cubic-bezier(0.2, 0, 0, 1)" gives four values. toFloat ignores the spaces
                    // around them.
                    val values = easingValueString.substring("cubic-bezier".length + 1, easingValueString.length - 1)
                        .split(",").toTypedArray()
                    if (values.size != 4) {
                        throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${values.size}")
                    }
                    l0.PathInterpolatorCompat.create(
                        parseControlPoint(values, 0),
                        parseControlPoint(values, 1),
                        parseControlPoint(values, 2),
                        parseControlPoint(values, 3)
                    )
                } else if (easingValueString.isFunctionCall("path")) {
                    // The text inside path(...) is read as path data, and the resulting path
                    // becomes the interpolator curve.
                    val path = com.bumptech.glide.Util.createPathFromPathData(easingValueString.substring("path".length + 1, easingValueString.length - 1))
                    l0.PathInterpolatorCompat.create(path)
                } else {
                    throw IllegalArgumentException("Invalid motion easing type: $easingValueString")
                }
            } else {
                AnimationUtils.loadInterpolator(context, easingValue.resourceId)
            }
        }

        @JvmStatic
        fun parseControlPoint(values: Array<String>, index: Int): Float {
            // Each control point must lie between 0 and 1, inclusive. Text that is not a number
            // throws NumberFormatException before this range check.
            val result = values[index].toFloat()
            if (result < 0f || result > 1f) {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $result")
            }
            return result
        }

        @JvmStatic
        fun isRtl(view: View): Boolean {
            // A layout direction of 1, which is View.LAYOUT_DIRECTION_RTL, means right-to-left.
            return view.layoutDirection == 1
        }

        @JvmStatic
        fun attachSavedStateHandleController(viewModel: ViewModel, registry: q1.SavedStateRegistry, lifecycle: Lifecycle) {
            // The controller is looked up under its tag key while holding the lock on the tag map.
            // Without a tag map, there is no controller and nothing happens.
            val tags = viewModel.bagOfTags
            val handleController = (if (tags == null) {
                null
            } else {
                synchronized(tags) {
                    viewModel.bagOfTags["androidx.lifecycle.savedstate.vm.tag"]
                }
            }) as SavedStateHandleController?

            if (handleController != null && !handleController.isAttached) {
                handleController.attachToLifecycle(lifecycle, registry)
                tryAddRecreator(lifecycle, registry)
            }
        }

        @JvmStatic
        fun tryAddRecreator(lifecycle: Lifecycle, registry: q1.SavedStateRegistry) {
            // A lifecycle that is still INITIALIZED, or at least STARTED, calls
            // runOnNextRecreation at once. In any other state, an observer waits for ON_START.
            val currentState = (lifecycle as LifecycleRegistry).state
            when {
                currentState == LifecycleState.INITIALIZED || currentState.compareTo(LifecycleState.STARTED) >= 0 -> registry.runOnNextRecreation()
                else -> lifecycle.addObserver(LegacyTryToAddRecreator(lifecycle, registry))
            }
        }

        // Handles only ON_START, and removes itself before calling the registry, so it acts once
        // at most.
        class LegacyTryToAddRecreator(
            private val lifecycle: Lifecycle,
            private val registry: q1.SavedStateRegistry
        ) : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
                if (event == LifecycleEvent.ON_START) {
                    lifecycle.removeObserver(this)
                    registry.runOnNextRecreation()
                }
            }
        }

        // Three separate key instances that createSavedStateHandle uses to read its inputs from
        // the extras map.
        @JvmField
        val SAVED_STATE_REGISTRY_OWNER_KEY: CreationExtrasKey = CreationExtrasKey()
        @JvmField
        val VIEW_MODEL_STORE_OWNER_KEY: CreationExtrasKey = CreationExtrasKey()
        @JvmField
        val DEFAULT_ARGS_KEY: CreationExtrasKey = CreationExtrasKey()

        // Builds a factory with a single initializer for SavedStateHandlesVM and asks for the view
        // model under the same fixed key on every call. The handles map used by
        // createSavedStateHandle lives in this view model.
        @JvmStatic
        fun getSavedStateHandlesVM(viewModelStoreOwner: ViewModelStoreOwner): SavedStateHandlesVM {
            val initializers = e1.InitializerBuilder(0)
            initializers.initializers.add(e1.ViewModelInitializer(SavedStateHandlesVM::class.java))
            val factory = app.extras.InitializerFactory(*initializers.initializers.toTypedArray())
            return android.support.v4.media.session.RoleHolder(viewModelStoreOwner, factory).getViewModelWithKey(
                SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM"
            ) as SavedStateHandlesVM
        }
    }
}
