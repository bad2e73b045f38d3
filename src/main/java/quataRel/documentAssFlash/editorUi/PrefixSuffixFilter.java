/*
 * Accepts file names that both start with one decoded string and end with another, ignoring the
 * directory.
 */
package quataRel.documentAssFlash.editorUi;

import app.build.CipherHelper;

import java.io.File;
import java.io.FilenameFilter;

class PrefixSuffixFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(CipherHelper.decodeWithSeedAndKey(new byte[]{}, (byte) 106, new byte[]{})) && name.endsWith(CipherHelper.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 106));
    }
}
