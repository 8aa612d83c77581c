package in.co.sytelin.common.validator;

import in.co.sytelin.common.Config;
import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.InvalidFormat;
import in.co.sytelin.common.exceptions.NoEntity;
import in.co.sytelin.common.exceptions.RuleViolated;
import in.co.sytelin.common.validator.rules.Rule;

import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds, per data element identifier, an ordered Vector of Rule objects built from the "rules"
 * table of a Config, and runs data through them in that order.
 */
public class DataValidator {
	private Hashtable<String,Vector> rules = null;
	private Hashtable<String, Object> ruleBank = null;
	private Config config = null;

	/**
	 * Starts with an empty rule table, to be filled with setRules.
	 */
	public DataValidator() {
		rules = new Hashtable<String,Vector>();
	}

	/**
	 * Each entry of "rules" maps an identifier to tokens separated by "|". A token is a bare class
	 * name or a name with arguments, e.g. "IsDecimal|IntWithinLimit(1,10)". Class names are
	 * resolved against classPath.
	 */
	public DataValidator(Config config) throws InvalidFormat {
		Hashtable masterRule = null;
		Enumeration keyName = null;
		String ruleToken = null;		
		String valueOfIdentifierOfDE = null;
		Rule ruleObj = null;
		Class ruleClass = null;
		Vector<Object> ruleSequence = null;
		rules = new Hashtable<String,Vector>();
		ruleBank = new Hashtable<String, Object>();
		this.config = config;
		String classPath = "in.co.sytelin.common.validator.rules."; //class path to load
													  //by changing this, the class				
													  //hierarchy will change
		try {
			// A missing "rules" entry, or one that is not a Hashtable, is reported as
			// InvalidFormat.
			masterRule = (Hashtable) this.config.getValue("rules");
		} catch(ClassCastException e) {
			throw new InvalidFormat("Supplied configuration contains wrongly formatted parameters for rules ");
		} catch (NoEntity e) {
			throw new InvalidFormat("Supplied configuration contains wrongly formatted parameters for rules ");
		}

		keyName =  masterRule.keys(); 
		
		//iterate through all keys for various data elements configured in th config
		while(keyName.hasMoreElements()) {
			ruleSequence = new Vector<Object>();
			String identifierOfDE = (String) keyName.nextElement();						
			// The sequence is registered before its tokens are parsed, so rules are appended in
			// the order they are written.
			rules.put(identifierOfDE,ruleSequence);
			try {
				valueOfIdentifierOfDE = (String) masterRule.get(identifierOfDE);
			} catch(ClassCastException e) {
				throw new InvalidFormat("Supplied configuration contains wrongly formatted parameters for DE " + identifierOfDE );
			}

			//firstly check if the Rule has more than one rules assigned against it and
			//then check if any rule has parameters assoicated with it
			StringTokenizer nameOfRules = new StringTokenizer(valueOfIdentifierOfDE,"|");	
			
			//inner loop to iterate through all the chained rules against one data element
			while(nameOfRules.hasMoreTokens()) {
				ruleClass = null;
				ruleObj = null;
				//ruleToken will consist of a single token and multiple such tokens
				//are separated by "|" which have been removed
				//Now check if the rule token has any parentheses within it
				ruleToken = nameOfRules.nextToken();
				try {

					//if the ruleToken has parentheses, find() fails and 
					//group() throws IllegalStateException
					Matcher matcher = Pattern.compile("^([^)(]+)$").matcher(ruleToken);
					matcher.find();
					String classNameOfRule = matcher.group(1);
					// Cache keys are whole tokens. The same token on several identifiers shares
					// one Rule instance, while "IntGreaterThan(5)" and "IntGreaterThan(6)" get
					// separate ones. The cache holds only weak references.
					if (ruleBank.containsKey(ruleToken)) {
						WeakReference weakRule = (WeakReference)ruleBank.get(ruleToken);
						ruleObj = (Rule) weakRule.get();
						ruleSequence.addElement(ruleObj);
					} else {
						try {
							// The class must be public, implement Rule and have a public
							// no-argument constructor. Otherwise InvalidFormat or
							// ClassCastException follows.
							ruleClass = Class.forName(classPath + classNameOfRule);
							ruleObj = (Rule) ruleClass.newInstance();
						} catch(InstantiationException e) {
							throw new InvalidFormat("Instantiation Exception For Rule" + classNameOfRule);
						} catch(IllegalAccessException e) {
							throw new InvalidFormat("Illegal Access Exception For Rule " + classNameOfRule);
						} catch(ClassNotFoundException e) {
							throw new InvalidFormat("Class Not Found Exception For Rule " + classNameOfRule);
						}
						ruleSequence.addElement(ruleObj);
						WeakReference weakRefOfRule = new WeakReference(ruleObj);
						ruleBank.put(ruleToken,weakRefOfRule);
					}
				}  catch(IllegalStateException e) {

					//control has come in this catch block because 
					//the ruleToken has some parentheses in it

					//firstly, check if the parentheses exists in "|" part.
					Matcher matcher = Pattern.compile("^([^)(]+)\\((.+)\\)$").matcher(ruleToken);
					matcher.find();

					String classNameOfRule = matcher.group(1);

					//the rule's arguments, as written between the parentheses
					String parameters = matcher.group(2);

					if (ruleBank.containsKey(ruleToken)) {
						WeakReference weakRule = (WeakReference)ruleBank.get(ruleToken);
						ruleObj = (Rule) weakRule.get();
						ruleSequence.addElement(ruleObj);
						//the cached rule already holds its parameters
						continue;
					} else {

						//if control reaches here this means
						//two things, first the parentheses match the
						//regular expression defined for the rule and
						//second, since the iteration has come here, it means
						//the rule does not have any (no more) "|" and has parentheses
						//hence classNameOfRule will have to be prefixed with package
						//and parameters holds its arguments
						try {								
							ruleClass = Class.forName(classPath + classNameOfRule);
							ruleObj = (Rule) ruleClass.newInstance();
							ruleSequence.addElement(ruleObj);
						} catch(InstantiationException e1) {
							throw new InvalidFormat("Instantiation Exception For Rule" + classNameOfRule);
						} catch(IllegalAccessException e1) {
							throw new InvalidFormat("Illegal Access Exception For Rule " + classNameOfRule);
						} catch(ClassNotFoundException e1) {
							throw new InvalidFormat("Class Not Found Exception For Rule " + classNameOfRule);
						}
					} 

					//firstly check if the rule had parameters separated by comma
					if (parameters.indexOf(",") != -1) {

						//if there were some parameters separated by comma
						StringTokenizer parameterToken = new StringTokenizer(parameters,",");
						while(parameterToken.hasMoreTokens()) {

							//the below statement will add parameters to object rule
							//each parameter is added to an Object Vector
							try {
								ruleObj.appendParameter(parameterToken.nextToken());
							} catch(InvalidEntity e1) {
								throw new InvalidFormat("One or more of the supplied arguments are invalid " +
										" For Rule " +classNameOfRule);
							}						
						}
						WeakReference weakRefOfRule = new WeakReference(ruleObj);
						ruleBank.put(ruleToken, weakRefOfRule);						
					} else {
						//a single parameter may carry escaped separators
						parameters = parameters.replace("&pipe;","|");
						parameters = parameters.replace("&comma;", ",");

						try {
							// A rule that rejects all parameters, such as IsChar, turns any
							// "(...)" form into InvalidFormat.
							ruleObj.appendParameter(parameters);
						} catch(InvalidEntity e2) {
							throw new InvalidFormat("One or more of the supplied arguments are invalid " +
									" For Rule " +classNameOfRule);
						}
						WeakReference weakRefOfRule = new WeakReference(ruleObj);
						ruleBank.put(ruleToken, weakRefOfRule);
					}
				}
			}//end of inner while loop
		}//end of outer while loop
	}//end of constructor


	/**
	 * Returns the stored Vector itself, so changes to it alter later validation.
	 */
	public Vector<Object> getRules(String id) throws NoEntity {
		Vector<Object> ruleObjSeq = null;
		if (rules.containsKey(id)) { 
			ruleObjSeq = (Vector<Object>) rules.get(id);
			return ruleObjSeq;
		} else {
			throw new NoEntity("Supplied DE identifier '" + id + "' is not found in this object");
		}
	}

	/**
	 * The live table, not a copy.
	 */
	public Hashtable<String, Vector> getAllRules() {
		return rules;
	}

	/**
	 * An empty Vector is ignored. Every element is checked as a Rule before anything is stored, so
	 * a bad Vector leaves the existing sequence for id unchanged.
	 */
	public void setRules(String id, Vector<Object> ruleObjSeq) throws InvalidEntity {
		if (ruleObjSeq.size() > 0) {
			Rule ruleObj = null;
			for (int i = 0; i < ruleObjSeq.size(); i++) {
				try {
					ruleObj = (Rule) ruleObjSeq.elementAt(i);
				} catch (ClassCastException classCastException) {
					throw new InvalidEntity("One or more of the supplied arguments are invalid");
				}				
			}
			if (rules.containsKey(id)) {
				rules.remove(id);
				rules.put(id,ruleObjSeq);
			} else {
				rules.put(id,ruleObjSeq);
			} 
		}
	}

	/**
	 * Adds to the end of the existing sequence in place. An empty Vector does nothing, not even
	 * the check that id exists.
	 */
	public void appendRules(String id, Vector<Rule> ruleObjSeq) throws NoEntity, InvalidEntity {
		Vector<Rule> ruleSeqObj = null;
		if (ruleObjSeq.size() > 0) {
			Rule ruleObj = null;
			for (int i = 0; i < ruleObjSeq.size(); i++) {
				try {
					ruleObj = ruleObjSeq.elementAt(i);
				} catch (ClassCastException classCastException) {
					throw new InvalidEntity("One or more of the supplied arguments are invalid");
				}				
			}
			if (rules.containsKey(id)) {
				ruleSeqObj = (Vector<Rule>) rules.get(id);
			} else {
				throw new NoEntity("Supplied DE identifier '" + id + "' doesn't exist");
			}
			ruleSeqObj.addAll(ruleObjSeq);
			rules.put(id,ruleSeqObj);
		}
	}

	public void removeRules(String id) throws NoEntity {
		if (rules.containsKey(id)) {
			rules.remove(id);
		} else {
			throw new NoEntity("Supplied DE identifier '" + id + "' doesn't exist");
		}
	}

	/**
	 * Runs rules in sequence order, feeding each result to the next; the first RuleViolated stops
	 * the chain. Returns the last rule's result, or null for an empty sequence.
	 */
	public Object validate(String id, Object data) throws NoEntity, InvalidEntity, RuleViolated {

		Vector ruleSeqObj = new Vector();
		Object returnData = null;

		//first check if the supplied identified DE exists
		if (rules.containsKey(id)) {
			ruleSeqObj = (Vector) rules.get(id);
		} else {
			throw new NoEntity("Supplied DE identifier " + id + " doesn't exist");
		}		
		
		//the object will now be iterated over each rule. In case of a ruleViolated 
		//before the completion of the iteration, the iteration will be stooped and
		//flow control taken to the calling program, unless the program catches that 
		//exception


		for (int i =0; i < ruleSeqObj.size(); i++) {

			Rule ruleObj = (Rule)ruleSeqObj.elementAt(i);
			// If a rule returns null, the next rule receives the original data again.
			if (returnData == null) {
				returnData = ruleObj.applyRule(data);	
			} else {
				returnData = ruleObj.applyRule(returnData);
			}					
		}
		return returnData;
	}
}
