/*
 * Answers whether the network is available, for drop testing. When enabled, it either cycles
 * through a fixed true/false pattern or drops at random with a set probability. When disabled, it
 * always reports available.
 */
package com.braberia.ipos.food.device.printer

import java.util.concurrent.ThreadLocalRandom

object NetworkSimulator {
    @Volatile
    var enabled: Boolean = false
        private set

    private var pattern: List<Boolean> = emptyList()
    private var pointer = 0
    private var probability: Float = 0f


    /** 使用固定序列进行断网测试，true 表示正常，false 表示断网 */
    @Synchronized
    fun usePattern(sequence: List<Boolean>) {
        // An empty sequence becomes a single true, which keeps the modulo below defined and
        // reports the network as always available.
        pattern = if (sequence.isEmpty()) listOf(true) else sequence
        pointer = 0
        enabled = true
        probability = 0f
    }

    /** 使用概率方式模拟断网，probability 为断网概率 0~1 */
    @Synchronized
    fun useProbability(dropProbability: Float) {
        probability = dropProbability.coerceIn(0f, 1f)
        pattern = emptyList()
        pointer = 0
        enabled = true
    }

    /** 取消断网模拟 */
    @Synchronized
    fun disable() {
        enabled = false
        pattern = emptyList()
        probability = 0f
        pointer = 0
    }

    fun isAvailable(): Boolean {
        if (!enabled) return true
        synchronized(this) {
            if (pattern.isNotEmpty()) {
                // Example: the pattern [true, false] gives true, false, true over three calls as
                // the pointer wraps.
                val result = pattern[pointer % pattern.size]
                pointer++
                return result
            }
            // Example: a probability of 0.3 gives true about 70% of the time; 1 never gives true
            // and 0 always does.
            return ThreadLocalRandom.current().nextFloat() >= probability
        }
    }
}
