/*
 * Answers a yes-or-no question about open files by running getRunningProcess and turning the way
 * it ends, by returning or by throwing, into a Boolean.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

/**
 * Tells whether any process holds one of the given files open, through getRunningProcess's query.
 */
public class runningProcessExists implements OiilQuery {

	/**
	 * Returns Boolean.TRUE when getRunningProcess throws RunningProcessException and Boolean.FALSE
	 * when it returns. Any other OiilQueryException passes on.
	 */
	public Object performQuery(Vector inputs) throws OiilQueryException {
		getRunningProcess gp = new getRunningProcess();
		Vector gpInputs = new Vector();
		// Renames the input: this query receives the files as "fileNames", while getRunningProcess
		// reads them from "multiParamName".
		gpInputs.addElement(new OiilActionInputElement("multiParamName", gp.retItem(inputs, "fileNames")));
		try {
			gp.performQuery(gpInputs);
		} catch (OiilQueryException q) {
			// Only a found holder counts as TRUE. Any other named failure, such as
			// RuntimeException, is rethrown unchanged.
			if(q.getName().equals("RunningProcessException")) return Boolean.TRUE;
			throw q;
		}
		// Reached whenever getRunningProcess returns, whatever it returned, for example "" when no
		// file is held.
		return Boolean.FALSE;
	}
}
