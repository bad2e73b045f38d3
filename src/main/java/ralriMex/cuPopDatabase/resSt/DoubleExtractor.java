package ralriMex.cuPopDatabase.resSt;

/** {@link DefaultValueFunction} (a module's last eCPM) under the name conMult's auction builder uses. */
class DoubleExtractor extends DefaultValueFunction {
}
