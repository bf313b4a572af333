/*
 * Samples the accelerometer and gyroscope in parallel on a shared executor, each until a target
 * event count arrives or a timeout passes, and returns both lists as a partition. The
 * accelerometer uses countNineteen events, timeoutOne and normal delay; the gyroscope uses
 * countTwo, timeoutB and game delay. A null sensor manager or any other failure around both tasks
 * yields two empty lists instead of an exception.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorManager
import java.util.LinkedList
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal class SensorReader(
    private val sensorManager: SensorManager?,
    @JvmField val settings: CollectionOptions
) : ListenerImpl {
    override fun readSensors(): SignalPartition {
        return runCatching {
            val accelerometer = this.sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val gyroscope = this.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
            // Both sensors are sampled concurrently on the shared executor
            val accelerometerFuture = runCatching {
                ExecutorHolder.executor.submit(
                    Callable {
                        collectSensorEvents(
                            sensor = accelerometer,
                            countNineteen = this@SensorReader.settings.countNineteen,
                            timeoutOne = this@SensorReader.settings.timeoutOne,
                            sensorDelay = SensorManager.SENSOR_DELAY_NORMAL
                        )
                    }
                )
            }
            val gyroscopeFuture = runCatching {
                ExecutorHolder.executor.submit(
                    Callable {
                        collectSensorEvents(
                            sensor = gyroscope,
                            countNineteen = this@SensorReader.settings.countTwo,
                            timeoutOne = this@SensorReader.settings.timeoutB,
                            sensorDelay = SensorManager.SENSOR_DELAY_GAME
                        )
                    }
                )
            }
            // get() has no time limit of its own, so waiting is bounded only by the latch timeout
            // inside each task. A failed submit or task empties just that sensor's list and keeps
            // the other.
            val accelerometerReadings = accelerometerFuture.mapCatching { it.get() }
            val gyroscopeReadings = gyroscopeFuture.mapCatching { it.get() }
            SignalPartition(
                accelerometerReadings.getOrDefault(emptyList()),
                gyroscopeReadings.getOrDefault(emptyList()),
            )
        }.getOrDefault(SignalPartition(emptyList<Any>(), emptyList<Any>()))
    }

    /**
     * Registers a listener, waits until the latch counts down countNineteen times or timeoutOne
     * milliseconds pass, then unregisters and returns whatever events arrived. A null sensor or
     * manager returns an empty list without registering.
     */
    fun collectSensorEvents(
        sensor: Sensor?,
        countNineteen: Int,
        timeoutOne: Long,
        sensorDelay: Int
    ): List<List<Float>> {
        if (sensor == null) return emptyList()

        return this.sensorManager?.let { sensorManager ->
            val latch = CountDownLatch(countNineteen)
            val events = LinkedList<List<Float>>()
            val listener = SensorEventCollector(latch, events)

            sensorManager.registerListener(listener, sensor, sensorDelay)

            try {
                // An interrupt ends the wait early and is swallowed, so the method still
                // unregisters and returns the partial list.
                latch.await(timeoutOne, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
            }

            // Unregistering before returning stops further callbacks from adding to the list after
            // it is handed back.
            sensorManager.unregisterListener(listener)
            events
        } ?: emptyList()
    }
}
