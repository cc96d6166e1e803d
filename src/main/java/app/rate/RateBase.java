package app.rate;

/**
 * Declares no members; RateFlags extends it and gets nothing from it.
 */
public class RateBase {
}
