package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexMatch implements Rule {

	/**
	 * Only the first appended pattern is ever applied; later ones are stored but not used.
	 */
	private Vector<Object> patterns = new Vector<Object>();

	public Object applyRule(Object data) throws RuleViolated {
		System.out.println(" In RegexMatch Class");
		// Obtain Data and Typecast it to String. If the object cannot be converted  
		// to a String, throw RuleViolated Exception.
		String returnData = null;
		try{	
			if(data instanceof String){
				returnData = (String)data;
			}else if(data instanceof Integer){
				// Integers are checked through their decimal text.
				returnData = data.toString();
			} else{
				throw new RuleViolated(
						"Supplied object data violated at least one rule for data '"+data+"'");
			}
		} catch (ClassCastException e){
			throw new RuleViolated(
					"Supplied object data violated at least one rule for data '"+data+"'");
		}
		// Access the first regex parameter in the list of parameters and typecast it to String.
		String regEx = (String) this.patterns.elementAt(0);
		System.out.println("regEx "+regEx);
		try{
			Pattern pattern = Pattern.compile(regEx); // create a pattern with specified regex
			Matcher m = pattern.matcher(returnData);
			// find() is unanchored, so the first matching substring is returned rather than the
			// whole input: "\\d+" on "ab123cd" returns "123". No match makes group(0) throw
			// IllegalStateException.
			m.find(); // use matcher's find() method to find the match in returnData 
			returnData = m.group(0);
		}catch(IllegalStateException illegalStateException){
			throw new RuleViolated(
					"Supplied object data violated at least one rule for data '"+data+"'");
		}
		return returnData;
	}

	public void appendParameter(Object parameter) throws InvalidEntity {
		try{
			String appendRegx = (String)parameter;
			this.patterns.addElement(appendRegx);
		} catch(ClassCastException classCastException){
			throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '"+parameter+"'");
		}
	}

	public Vector<Object> getAllParameters() {
		return patterns;
	}

	public void removeAllParameters() {
		patterns.removeAllElements();
	}

}
