/*
 * Empty superclass of TorchController that adds no fields or methods.
 */
package app.device.support;

public class TorchControllerBase {}
