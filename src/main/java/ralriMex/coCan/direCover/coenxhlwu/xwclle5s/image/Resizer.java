/*
 * Maps a local image path to a resized result string.
 */
package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.image;

public abstract class Resizer {
    //按指定规则 缩放指定本地图片路径
    public abstract String resize(String src);
}
