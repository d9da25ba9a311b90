/*
 * Carries an event's integer code with either a string message or an arbitrary data payload; each
 * constructor leaves the other field empty or null.
 */
package app.event

/**
 * EventBus消息类
 */
class EventMessage {
    val code: Int
    val message: String
    val data: Any?

    @JvmOverloads
    constructor(code: Int, eventBusData: String = "") {
        this.code = code
        message = eventBusData
        data = null
    }

    constructor(code: Int, data: Any?) {
        this.code = code
        message = ""
        this.data = data
    }
}
