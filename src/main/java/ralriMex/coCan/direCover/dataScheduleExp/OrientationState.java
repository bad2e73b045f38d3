package ralriMex.coCan.direCover.dataScheduleExp;

/**
 * {@link dotStatement} under the name some callers use: the same statics.
 */
public class OrientationState extends dotStatement {
}
