/*
 * Holds a process-wide Model and Source and reports screen views based on them. loadSource logs
 * the current source and passes it straight to the callback. reportSourceState picks the events
 * from the ordinals of both values, so setModel must be called first for the reports to follow a
 * new model.
 */
package app.anim.fly

import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source
import app.common.log.Logger.AdViewRegistry
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

object SourceSettings {
    /**
     * Starts as LOTTERY and can only be changed from outside through setModel.
     */
    var model: Model = Model.LOTTERY
        private set
    /**
     * Only the init block assigns this inside the object, so it stays SUSPENSE.
     */
    var source: Source
        private set

    init {
        source = Source.SUSPENSE
    }

    /**
     * The callback runs synchronously on the caller's thread, after the log line.
     */
    fun loadSource(
        onSourceLoaded: (Source) -> Unit
    ) {
        // The log tag is the class's simple name, "SourceSettings".
        val log = AdViewRegistry.tag(SourceSettings::class.java.simpleName)
        log.print(
            StringDecoder.decode(
                byteArrayOf(), 187
            ) + source.desp)
        onSourceLoaded.invoke(source)
    }

    // 按 Model 与 Source 的枚举序号分支上报
    fun reportSourceState() {
        // Branches on ordinals, so the reports depend on the order in which the enum constants are
        // declared; reordering Model or Source changes which events fire.
        when (model.ordinal) {
            // This branch sends one base event, then at most one more event chosen by the source.
            2 -> {
                ListenerDispatcher.instance.onScreenView(
                    StringDecoder.decode(
                        byteArrayOf(), 26
                    )
                )

                // Only source ordinals 1, 6, 8 and 9 add a second event; any other source adds
                // none.
                when (source.ordinal) {
                    1 -> {
                        ListenerDispatcher.instance.onScreenView(
                            StringDecoder.decode(
                                byteArrayOf(), 48
                            )
                        )
                    }
                    6 -> {
                        ListenerDispatcher.instance.onScreenView(
                            StringDecoder.decode(
                                byteArrayOf(), 108
                            )
                        )
                    }
                    8 -> {
                        ListenerDispatcher.instance.onScreenView(
                            StringDecoder.decode(
                                byteArrayOf(), 161
                            )
                        )
                    }
                    9 -> {
                        // 逐字节异或还原字符串
                        ListenerDispatcher.instance.onScreenView(StringDecoder.decode(byteArrayOf(), 27))
                    }
                    else -> {}
                }
            }
            // Same pattern as the ordinal-2 branch, but source ordinal 7 also adds an event here.
            1 -> {
                ListenerDispatcher.instance.onScreenView(
                    StringDecoder.decode(
                        byteArrayOf(), 214
                    )
                )

                when (source.ordinal) {
                    1 -> {
                        ListenerDispatcher.instance.onScreenView(
                            StringDecoder.decode(
                                byteArrayOf(), 239
                            )
                        )
                    }
                    6 -> {
                        ListenerDispatcher.instance.onScreenView(
                            StringDecoder.decode(
                                byteArrayOf(), 14
                            )
                        )
                    }
                    7 -> {
                        ListenerDispatcher.instance.onScreenView(
                            ByteStringDecoder.decode(
                                byteArrayOf(), 132
                            )
                        )
                    }
                    8 -> {
                        ListenerDispatcher.instance.onScreenView(
                            ByteStringDecoder.decode(
                                byteArrayOf(), 73
                            )
                        )
                    }
                    9 -> {
                        // 逐字节异或还原字符串
                        ListenerDispatcher.instance.onScreenView(StringDecoder.decode(byteArrayOf(), 63))
                    }
                    else -> {}
                }
            }
            // Sends no base event; only source ordinal 9 reports anything.
            3 -> {
                if (source.ordinal == 9) {
                    // 逐字节异或还原字符串
                    ListenerDispatcher.instance.onScreenView(StringDecoder.decode(byteArrayOf(), 132))
                }
            }
            else -> {}
        }
    }

    /** Makes [model] the game whose reports follow (the pages' form of [setModel]). */
    fun loadSource(model: Model) = setModel(model)

    /**
     * Any Model is accepted as given, with no check.
     */
    fun setModel(param: Model) {
        model = param
    }
}
