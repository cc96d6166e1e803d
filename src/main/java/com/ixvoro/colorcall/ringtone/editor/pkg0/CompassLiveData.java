/*
 * Publishes the compass heading in degrees as LiveData. While the LiveData has active observers,
 * it listens to the accelerometer and the magnetometer. Each event replaces the stored reading of
 * its type, and the heading is recomputed from the latest reading of both sensors. sensorManager,
 * the two sensors and the two float arrays must be assigned before it becomes active, because
 * nothing here creates them.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.lifecycle.LiveData;

public class CompassLiveData extends LiveData<Object> implements SensorEventListener {
    public SensorEvent lastAccelEvent;
    public Sensor accelerometer;
    public float[] orientationAngles;
    public SensorEvent lastMagnetEvent;
    public float[] rotationMatrix;
    public SensorManager sensorManager;
    public Sensor magnetometer;

    @Override
    public void onSensorChanged(SensorEvent event) {

        try {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                this.lastAccelEvent = event;
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                this.lastMagnetEvent = event;
            }

            // Any failure while computing or publishing is swallowed, so a bad event leaves the
            // previous value in place.
            setValue(getAzimuth());

        } catch (Exception ignore) {
        }
    }

    /**
     * A sensor that has not reported yet contributes zeros. orientationAngles[0] is the azimuth in
     * radians, from -π to π, so the result runs from -180 to 180; for example, π/2 gives 90.0.
     */
    public double getAzimuth() {
        float[] accelerometerValues;
        if (lastAccelEvent == null) {
            accelerometerValues = new float[3];
        } else
            accelerometerValues = lastAccelEvent.values;
        float[] magneticValues;
        if (lastMagnetEvent == null) {
            magneticValues = new float[3];
        } else
            magneticValues = lastMagnetEvent.values;

        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);
        return Math.toDegrees(orientationAngles[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onActive() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onInactive() {
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magnetometer);
    }
}
