/*
 * Runs the TestValidate program on a configuration file and checks what it prints for a passing
 * pincode, a broken rule and a missing file.
 */
package in.co.sytelin.common.validator.rules;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Test;

public class TestValidateTest {

	/** Runs the program on path and returns what it printed, standard output then error. */
	private static String run(String path) throws Exception {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		System.setErr(new PrintStream(printed, true));
		try {
			TestValidate.main(new String[] { path });
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return printed.toString();
	}

	@Test
	public void validatesPincodeOfShippedConfiguration() throws Exception {
		// validator.conf is a relative path, so it is read from the working directory.
		assertTrue(run("validator.conf").contains("Validated Data for pincode is 221111"));
	}

	@Test
	public void printsViolationAndMissingFile() throws Exception {
		File conf = File.createTempFile("validator", ".conf");
		conf.deleteOnExit();
		try (FileWriter writer = new FileWriter(conf)) {
			writer.write("rules.pincode=IsInt|IntGreaterThan(300000)\n");
		}
		String printed = run(conf.getPath());
		assertTrue(printed.contains("RuleViolated"));
		assertTrue(!printed.contains("Validated Data"));
		// main prints the FileNotFoundException rather than throwing it, or run would fail before
		// this check.
		assertTrue(run(new File(conf.getPath() + ".absent").getPath()).contains("FileNotFoundException"));
	}
}
