/*
 * Checks that every field in each nested class of R appears as a symbol in the R.txt that aapt
 * writes when it packages the main manifest and resources.
 */
package com.daldelio.blur.racing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
	@Test
	public void aaptNamesEveryId() throws Exception {
		// The framework package is passed with -I so that android: references resolve, and the
		// symbol table is written to target/R.txt.
		Process aapt = new ProcessBuilder("aapt", "package", "-f", "-J", "target", "--output-text-symbols", "target", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk").inheritIO().start();
		// A nonzero exit fails the test here, before an absent or earlier R.txt is read.
		assertEquals(0, aapt.waitFor());
		String symbols = Files.readString(Path.of("target/R.txt"));
		// The surrounding spaces stop a field such as "foo" from matching "foo_bar".
		for (Class<?> type : R.class.getDeclaredClasses())
			for (Field field : type.getDeclaredFields())
				assertTrue(field.toString(), symbols.contains(" " + type.getSimpleName() + " " + field.getName() + " "));
	}
}
