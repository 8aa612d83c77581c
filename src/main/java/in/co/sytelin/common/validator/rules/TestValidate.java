/*
 * Runs the validator from the command line. It reads the config file named by the first argument
 * into a list of lines and builds a Config and a DataValidator from them. It then validates 221111
 * against the "pincode" entry and prints either the result or the error.
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.Config;
import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.InvalidFormat;
import in.co.sytelin.common.exceptions.NoEntity;
import in.co.sytelin.common.exceptions.RuleViolated;
import in.co.sytelin.common.validator.DataValidator;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

public class TestValidate {

	public static void main(String[] args) throws InvalidFormat, NoEntity, InvalidEntity {
		FileReader fileReader = null;
		if(args.length > 0){
			String validatorConfPath =  args[0];
			try {
				 // If the file is missing, the stack trace is printed and main ends early.
				 fileReader = new FileReader(validatorConfPath);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			}
			String singleLine = null;
			Vector<String> lvAllLines = new Vector<String>();
			BufferedReader br = new BufferedReader(fileReader);
			try {
				// A read error stops collecting lines, but the lines already read are still used.
				while((singleLine = br.readLine()) != null){
					lvAllLines.addElement(singleLine);
				
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			} finally {
				try {
					br.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			System.out.println("lvAllLines "+lvAllLines);
			Config config = new Config(lvAllLines);
			DataValidator dv = new DataValidator(config);
			try {
				// Integer.valueOf boxes the value, so the validator receives an Integer object.
				System.out.println("Validated Data for pincode is " + dv.validate("pincode", Integer.valueOf(221111)));
			} catch (RuleViolated ruleViolated) {
				System.err.println(ruleViolated);
			} catch (NoEntity noEntity) {
				System.err.println(noEntity);
			}
			
			
		}else{
			System.out.println("Please enter Property file path and proxyConfig.txt path");
		}
	}
}
