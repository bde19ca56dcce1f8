/*
 * Gathers unrelated helpers in one class that implements many factory, allocator, callback and
 * lookup interfaces, mostly with pass-through, empty or default results. The companion object
 * holds stateless static helpers for network address formatting, parenthesis matching, locale
 * switching, database-holder reuse, service startup, path building and trigger naming. It also
 * keeps reflection handles in static fields that every instance shares, so the first call to
 * setPositionAnimated or setScrollAnimated resolves its handle once and later calls on any
 * instance reuse it. These fields are unsynchronized, so two threads making a first call together
 * may both do the lookup.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Path
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.LocaleList
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModel
import bitmap.BitmapAllocator
import cache.SizedPool
import com.android.cast.dlna.dmr.DLNARendererService
import com.tornerix.android.gc.R
import compat.ServiceStarter
import config.InstanceFactory
import config.SettingValue
import db.DbHolder
import db.TaskWrapper
import defaults.SettingDefaults
import imageloading.AppRequestManager
import locale.LocaleApi
import lookup.SettingLookup
import manager.ManagerFactory
import manager.RequestOptions
import model.Entry
import model.Payload
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import owner.TaskHolder
import owner.TaskOwner
import pool.BitmapRecyclerPool
import provider.TextDirectionProvider
import request.Builder
import request.ChainTask
import resource.Resource
import task.Task
import task.TaskFactory
import task.TaskOptions
import text.DirectionAlgorithm
import text.DirectionHolder
import viewmodel.CreationOptions
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URI
import java.net.URISyntaxException
import java.security.MessageDigest
import java.util.Locale

/**
 * Every secondary constructor delegates to the no-arg one and discards its arguments, so all
 * instances start alike and differ only by identity.
 */
open class CommonHelper() : Callback, ManagerFactory, DirectionAlgorithm, SettingLookup, Resource, BitmapAllocator,
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory, BitmapRecyclerPool, androidx.lifecycle.ViewModelProvider.Factory,
    TextDirectionProvider, TaskFactory, InstanceFactory {

    constructor(type: Int) : this()

    constructor(pb: Builder, chainTask: ChainTask, type: Int) : this()

    constructor(source: Any?) : this()

    companion object {

        // Reflective handle to the View setFrame method, made accessible, or null when the lookup
        // failed; shared by every instance.
        @JvmField
        var setFrameMethod: Method? = null

        // Becomes true after the first lookup attempt, even a failed one, so a missing method is
        // looked up only once.
        @JvmField
        var frameMethodLoaded = false

        // Reflective handle to the View mViewFlags field, or null when it could not be found.
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var current: CommonHelper? = null

        // Set after the first field lookup whether or not it succeeded, which stops repeated
        // reflection failures.
        @JvmField
        var viewFlagsResolved = false

        // Each of these named constants is a separate no-arg instance with no state of its own.
        @JvmField
        val DEFAULT = CommonHelper()

        @JvmField
        val NO_OP = CommonHelper()

        @JvmField
        val EMPTY = CommonHelper()

        @JvmField
        val IDENTITY = CommonHelper()

        @JvmField
        val PASS_THROUGH = CommonHelper()

        @JvmField
        val BASIC = CommonHelper()

        @JvmField
        val SIMPLE = CommonHelper()

        @JvmField
        val STANDARD = CommonHelper()

        @JvmField
        val SHARED = CommonHelper()

        @JvmField
        val COMMON = CommonHelper()

        @JvmField
        val SIZED_POOL = SizedPool(23)

        // Formats the device's Wi-Fi IPv4 address as an HTTP base URL on a fixed port. Below API
        // 29 it reads WifiManager connection info; from API 29 it reads the active network's
        // transport info, and only when that is a WifiInfo.
        @JvmStatic
        fun getDeviceIpUrl(context: Context): String {
            val version = Build.VERSION.SDK_INT
            val port = 9091
            var deviceIp: Int = 0
            var deviceIpString: String = ""
            context.applicationContext.run {
                if (version < 29) {
                    val wm = (getSystemService(Context.WIFI_SERVICE) as WifiManager)
                    deviceIp = wm.connectionInfo.ipAddress
                } else {
                    val cm =
                        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A null active network, missing capabilities or a non-Wi-Fi transport all
                    // leave deviceIp at 0.
                    cm.activeNetwork?.let { network ->
                        (cm.getNetworkCapabilities(network)?.transportInfo as? WifiInfo)?.let { wifiInfo ->
                            deviceIp = wifiInfo.ipAddress
                        }
                    }
                }
            }
            // The int holds the lowest address byte first; for example 0x0100A8C0 yields
            // 192.168.0.1. When no address was found the host part of the URL stays empty.
            if (deviceIp != 0) {
                deviceIpString =
                    (deviceIp and 0xFF).toString() + "." +
                            (deviceIp shr 8 and 0xFF) + "." +
                            (deviceIp shr 16 and 0xFF) + "." +
                            (deviceIp shr 24 and 0xFF)
            }
            return "http://$deviceIpString:$port/"
        }

        /**
         * True when [current] equals [it], or when [current] is wrapped in one pair of
         * enclosing parentheses and its trimmed content equals [it].
         */
        @JvmStatic
        fun matchesWrapped(current: String, it: String?): Boolean {
            if (current == it) {
                return true
            }
            var wrapped = false
            run lit@{
                if (current.isNotEmpty()) {
                    var depth = 0
                    // Tracks parenthesis nesting depth across the whole string.
                    current.forEachIndexed { charIndex, char ->
                        if (charIndex == 0 && char != '(') {
                            return@lit
                        }
                        if (char == '(') {
                            depth++
                        } else if (char == ')') {
                            depth--
                            if (depth == 0 && charIndex != current.length - 1) {
                                return@lit
                            }
                        }
                    }
                    // Unbalanced input such as "((a)" ends at depth 1 and is not treated as
                    // wrapped.
                    if (depth == 0) {
                        wrapped = true
                    }
                }
            }
            if (wrapped) {
                // Only one layer is stripped: "( x )" matches "x", but "((x))" compares "(x)" with
                // "x" and fails.
                return current.substring(1, current.length - 1).trim() == it
            }
            return false
        }

        @JvmStatic
        fun applyLocale(context: Context, locale: Locale) {
            // The JVM default locale is set before the early return, so it changes even when the
            // resources already use this locale.
            Locale.setDefault(locale)
            val res = context.resources
            // Nothing more to do when the current configuration already reports this locale.
            if (com.bumptech.glide.AppConfig.getLocale(res.configuration) == locale) {
                return
            }
            val configuration = Configuration(res.configuration)
            if (Build.VERSION.SDK_INT >= 24) {
                // The requested locale first, followed by the system defaults
                val locales = linkedSetOf(locale)
                val defaultLocales = LocaleList.getDefault()
                locales.addAll(List(defaultLocales.size()) { defaultLocales[it] })
                // prepare is called before createLocaleList on every path through this branch.
                LocaleApi.prepare()
                configuration.setLocales(LocaleApi.createLocaleList(*locales.toTypedArray()))
            } else {
                configuration.setLocale(locale)
            }
            // Applies the new configuration to this context's Resources object in place.
            res.updateConfiguration(configuration, res.displayMetrics)
        }

        @JvmStatic
        fun getWrappedDb(
            refHolder: android.support.v4.media.ObjectHolder,
            sqLiteDatabase: SQLiteDatabase
        ): DbHolder {
            // Reuses the DbHolder stored in refHolder while it still wraps this same database.
            // Otherwise it creates a new one and replaces the stored value.
            var dbHolder = refHolder.value as DbHolder?
            if (dbHolder == null || dbHolder.database != sqLiteDatabase) {
                dbHolder = DbHolder(sqLiteDatabase)
                refHolder.value = dbHolder
            }
            return dbHolder
        }

        @JvmStatic
        fun createHolder(owner: TaskOwner): TaskHolder {
            return TaskHolder(owner)
        }

        @JvmStatic
        fun startRendererService(context: Context) {
            // From API 26 the service is started through the foreground-start helper; earlier
            // versions use a plain startService. Both paths pass the logo drawable id as the
            // "icon" extra and start from the application context.
            if (Build.VERSION.SDK_INT >= 26) {
                ServiceStarter.startForegroundService(
                    context.applicationContext,
                    Intent(context, DLNARendererService::class.java).putExtra("icon", R.drawable.ic_logo)
                )
            } else {
                context.applicationContext
                    .startService(Intent(context, DLNARendererService::class.java).putExtra("icon", R.drawable.ic_logo))
            }
        }

        @JvmStatic
        fun createLinePath(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float
        ): Path {
            // Builds a path holding a single straight segment from start to end.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun getTriggerName(tableName: String, triggerType: String): String {
            // For tableName "user" and triggerType "INSERT" this gives
            // `room_table_modification_trigger_user_INSERT`, with backticks quoting the name as an
            // SQL identifier.
            return "`room_table_modification_trigger_${tableName}_${triggerType}`"
        }
    }

    fun setPositionAnimated(left: Int, top: Int, right: Int, bottom: Int, view: View) {
        if (!frameMethodLoaded) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame", Int::class.java, Int::class.java, Int::class.java, Int::class.java
                ).also { it.isAccessible = true }
            } catch (noSuchMethodException: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", noSuchMethodException)
            }
            frameMethodLoaded = true
        }

        val method = setFrameMethod
        // When setFrame could not be resolved, the call does nothing.
        if (method != null) {
            try {
                // An IllegalAccessException is ignored, while an exception thrown inside setFrame
                // is rethrown as a RuntimeException wrapping its cause.
                method.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            // Needs a no-arg constructor. A missing, abstract or inaccessible one is rethrown as a
            // RuntimeException naming the class.
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    fun setScrollAnimated(flags: Int, view: View) {
        if (!viewFlagsResolved) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").also {
                    it.isAccessible = true
                }
            } catch (noSuchFieldException: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsResolved = true
        }
        val field = viewFlagsField
        // When mViewFlags is unavailable, the flags are left unchanged.
        if (field != null) {
            try {
                val oldViewFlag = field.getInt(view)
                // Replaces the bits under mask 0xC and keeps all other flags
                field.setInt(view, flags or (oldViewFlag and 0xC.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    open fun onReset() {}

    override fun build(
        glide: com.bumptech.glide.Glide,
        lifecycle: com.bumptech.glide.manager.Lifecycle,
        treeNode: com.bumptech.glide.manager.RequestManagerTreeNode,
        context: Context
    ): com.bumptech.glide.RequestManager {
        return AppRequestManager(glide, lifecycle, treeNode, context)
    }

    override fun lookupSetting(key: String?): SettingValue {
        // Returns the same default value for every key, including null.
        return SettingDefaults.EMPTY
    }

    override fun allocate(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Creates a new bitmap on every call rather than reusing one; allocateDirty below does the
        // same.
        return Bitmap.createBitmap(width, height, config)
    }

    override fun create(): Any {
        // Each call returns a new Entry.
        return Entry()
    }

    override fun transform(payload: Payload, options: RequestOptions): Payload {
        // Returns the payload unchanged and ignores the options.
        return payload
    }

    override fun allocateDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun clearMemory() {}

    /**
     * Scans the first [count] characters and returns 0 when the first strong one is
     * right-to-left, 1 when it is left-to-right and 2 when none is found.
     */
    override fun checkRtl(sequence: CharSequence, count: Int): Int {
        // count must not exceed the sequence length, or indexing past its end throws. A count of 0
        // returns 2.
        val end = count + 0
        var state = 2
        var index = 0
        // The loop ends at the first strong character. In "12ab" the digits keep the state at 2
        // and 'a' sets it to 1.
        while (index < end && state == 2) {
            val directionality = Character.getDirectionality(sequence[index])
            val defaultDirection = DirectionHolder.DEFAULT
            state = when (directionality) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            index++
        }
        return state
    }

    fun handle(value: String?) {}

    override fun isValidUri(s: String?): Boolean {
        // Null and empty strings are rejected before parsing.
        if (s != null && s.isNotEmpty()) {
            try {
                // Only the syntax is checked, so relative strings such as "abc" also count as
                // valid.
                URI(s)
                return true
            } catch (e: URISyntaxException) {
                return false
            }
        }
        return false
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationOptions): T {
        // The extras are ignored, and creation is the same as the single-argument overload.
        return create(modelClass)
    }

    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {}

    fun createTask(options: TaskOptions): Task {
        // Passes the five option fields straight through to a new TaskWrapper.
        return TaskWrapper(
            options.context, options.name, options.callback,
            options.noBackupDirectory, options.allowDataLoss
        )
    }

    fun submit(value: String?) {}

    override fun recycle(bitmap: Bitmap) {
        // Frees the bitmap's pixels, so the caller must not draw or read it afterwards.
        bitmap.recycle()
    }

    /**
     * Both HTTP callbacks ignore the call outcome.
     */
    override fun onFailure(call: Call, e: IOException) {}

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {}

    override fun trimMemory(level: Int) {}
}
