/*
 * Holds six independent boolean flags. They can be set together through the six-argument
 * constructor or one at a time through setters, and are read back through getters. The no-argument
 * constructor delegates with all six false, so a fresh Button has every flag off. The fields are
 * protected, so a subclass can change them directly without going through the setters.
 */
package kr.zenrevio.parking.core.data;

public class Button {
	protected boolean regiFuncYn;
	protected boolean mdfFuncYn;
	protected boolean delFuncYn;
	protected boolean inqrFuncYn;
	protected boolean outpFuncYn;
	protected boolean specFuncYn;
	
	public Button() {
		this(false, false, false, false, false, false);
	}
	
	/**
	 * Argument order matches the field order above. Because every argument is a boolean, swapping
	 * two of them compiles and silently swaps two flags.
	 */
	public Button(boolean _regiFuncYn, boolean _mdfFuncYn, boolean _delFuncYn, boolean _inqrFuncYn, boolean _outpFuncYn, boolean _specFuncYn) {
		this.regiFuncYn = _regiFuncYn;
		this.mdfFuncYn = _mdfFuncYn;
		this.delFuncYn = _delFuncYn;
		this.inqrFuncYn = _inqrFuncYn;
		this.outpFuncYn = _outpFuncYn;
		this.specFuncYn = _specFuncYn;
	}
	
	public void setRegiFuncYn(boolean regiFuncYn) {
		this.regiFuncYn = regiFuncYn;
	}
	
	public void setMdfFuncYn(boolean mdfFuncYn) {
		this.mdfFuncYn = mdfFuncYn;
	}
	
	public void setDelFuncYn(boolean delFuncYn) {
		this.delFuncYn = delFuncYn;
	}
	
	public void setInqrFuncYn(boolean inqrFuncYn) {
		this.inqrFuncYn = inqrFuncYn;
	}
	
	public void setOutpFuncYn(boolean outpFuncYn) {
		this.outpFuncYn = outpFuncYn;
	}
	
	public void setSpecFuncYn(boolean specFuncYn) {
		this.specFuncYn = specFuncYn;
	}
		
	public boolean getRegiFuncYn() {
		return this.regiFuncYn;
	}
	
	public boolean getMdfFuncYn() {
		return this.mdfFuncYn;
	}
	
	public boolean getDelFuncYn() {
		return this.delFuncYn;
	}
	
	public boolean getInqrFuncYn() {
		return this.inqrFuncYn;
	}
	
	public boolean getOutpFuncYn() {
		return this.outpFuncYn;
	}
	
	public boolean getSpecFuncYn() {
		return this.specFuncYn;
	}	
}
